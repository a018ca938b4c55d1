/*
 * Defines the app's Room SQLite database: its entity tables, one shared instance per process, a
 * chain of hand-written schema migrations from version 1 to 28, and helpers that begin, commit and
 * roll back a transaction on that instance. getDatabase builds the instance on its first call. It
 * registers every migration so Room can move an older file forward one version at a time. It also
 * adds a creation callback for the full-text search table and triggers, which Room does not make
 * because they are not entities. The 26-to-27 migration adds the same objects, so fresh and
 * upgraded files end up with matching search objects. The DAO accessors are generated by Room, and
 * the closing string constants are shared sort and order keys.
 */
package hr.obnorix.barapp.model.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import hr.obnorix.barapp.model.database.dao.ArticlesCodesDao;
import hr.obnorix.barapp.model.database.dao.ArticlesDao;
import hr.obnorix.barapp.model.database.dao.ArticlesForScaleDao;
import hr.obnorix.barapp.model.database.dao.ArticlesStockQuantitiesDao;
import hr.obnorix.barapp.model.database.dao.CommissionDocumentDao;
import hr.obnorix.barapp.model.database.dao.CostCentersDao;
import hr.obnorix.barapp.model.database.dao.DocumentItemDao;
import hr.obnorix.barapp.model.database.dao.DocumentTypesDao;
import hr.obnorix.barapp.model.database.dao.LastLoggedUserDao;
import hr.obnorix.barapp.model.database.dao.ParameterDao;
import hr.obnorix.barapp.model.database.dao.PartnersDao;
import hr.obnorix.barapp.model.database.dao.PartnersDocumentTypesDao;
import hr.obnorix.barapp.model.database.dao.PartnersLocationsDao;
import hr.obnorix.barapp.model.database.dao.ScanListInsetsDao;
import hr.obnorix.barapp.model.database.dao.ScanListsDao;
import hr.obnorix.barapp.model.database.dao.ScanListsItemsDao;
import hr.obnorix.barapp.model.database.dao.SubstituteArticlesDao;
import hr.obnorix.barapp.model.database.dao.SurveyGroupDao;
import hr.obnorix.barapp.model.database.dao.SurveyHeadDao;
import hr.obnorix.barapp.model.database.dao.SurveyOfferedAnswerDao;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionAttachmentDao;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionDao;
import hr.obnorix.barapp.model.database.dao.TerminalDao;
import hr.obnorix.barapp.model.database.dao.TransportItemDao;
import hr.obnorix.barapp.model.database.dao.TransportItemTypeDao;
import hr.obnorix.barapp.model.database.dao.UsersDao;
import hr.obnorix.barapp.model.database.entities.*;

/**
 * Room creates these entity tables on a fresh file and checks them after every upgrade. version 28
 * must equal the end version of the last migration passed to addMigrations. Any change to an
 * entity therefore needs a version bump and a new Migration in that list, or Room throws when the
 * file is opened. exportSchema false means no schema JSON is written at build time.
 */
@Database(entities = {UserDb.class, LoggedUserDb.class, TerminalDb.class, ParameterDb.class, ArticleDb.class, ArticleCodeDb.class, ScanListHeadDb.class,
        ScanListItemDb.class, PartnerDb.class, PartnerLocationDb.class,
        DocumentTypeDb.class, PartnerDocumentTypeDb.class, CommissionDocumentDb.class, DocumentItemDb.class, ScanListInsetDb.class, CostCenterDb.class,
        ArticleStockQuantityDb.class, SubstituteArticleDb.class, ArticleForScaleDb.class, TransportItemTypeDb.class, TransportItemDb.class,
        SurveyHeadDb.class, SurveyGroupDb.class, SurveyQuestionDb.class, SurveyOfferedAnswerDb.class, SurveyQuestionAttachmentDb.class},
        version = 28,
        exportSchema = false)
public abstract class BarAppRoomDatabase extends RoomDatabase {

    // Written only inside the synchronized getDatabase. The transaction helpers below call methods
    // on this field rather than on the receiver, so they need getDatabase to have run first.
    private static BarAppRoomDatabase instance;

    // Upgrades version 1 files. It rebuilds the stock table under the name
    // articles_stock_quantities, with a four-column unique key and a cascade from articles. It
    // adds the scan_list_inset attachment table. It also swaps the plain idListe index on
    // scan_lists_items for a unique one on (idListe, rbr). That unique index is built before the
    // old one is dropped; if a list already holds two items with the same rbr, index creation
    // throws and the whole upgrade stops.
    private static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // TABLICA articles_stock_quantities
            database.execSQL("CREATE TABLE articles_stock_quantities " +
                    "(articleStockQuantityId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "rtKod TEXT NOT NULL, " +
                    "ps TEXT NOT NULL, " +
                    "mt TEXT NOT NULL, " +
                    "kolicina REAL, " +
                    "kategorijaArtikla TEXT, " +
                    "cijena REAL NOT NULL, " +
                    "skladisneLokacije TEXT, " +
                    "FOREIGN KEY(rtKod) REFERENCES articles(identSifra) ON UPDATE NO ACTION ON DELETE CASCADE );");

            // Built before the copy, so each copied row is checked against the four-column key,
            // and a repeated key in the old data makes the INSERT below fail. kategorijaArtikla is
            // nullable, and SQLite treats NULLs as distinct in a unique index. For example, two
            // rows with rtKod 'A', ps '1', mt '2' and a NULL category can both be stored.
            database.execSQL("CREATE UNIQUE INDEX index_articles_stock_quantities_rtKod_ps_mt_kategorijaArtikla ON " +
                    "articles_stock_quantities (rtKod, ps, mt, kategorijaArtikla);");

            // Copies every row from the old table articles_stock_quantites, reading its quantity
            // column kolicna into kolicina. articleStockQuantityId values are kept as they were.
            // skladisneLokacije is not in the column list, so it is NULL on all copied rows. A
            // NULL cijena in the old table would break the NOT NULL rule and abort the copy.
            database.execSQL("INSERT INTO articles_stock_quantities(articleStockQuantityId, " +
                    "rtKod, ps, mt, kolicina, kategorijaArtikla, cijena) SELECT articleStockQuantityId, " +
                    "rtKod, ps, mt, kolicna, kategorijaArtikla, cijena FROM articles_stock_quantites;");

            // Dropped only after the copy succeeds. The upgrade runs inside the open helper's
            // transaction, so an earlier failure leaves the old table in place.
            database.execSQL("DROP TABLE articles_stock_quantites;");

            // TABLICA scan_list_inset
            database.execSQL("CREATE TABLE scan_list_inset (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "idListe    INTEGER NOT NULL, " +
                                "rbr        INTEGER NOT NULL, " +
                                "prilog     BLOB, " +
                                "tipPriloga TEXT NOT NULL, " +
                                "komentar   TEXT, " +
                                "korisnik   TEXT, " +
                                "vrijeme    INTEGER, " +
                                "FOREIGN KEY (idListe) REFERENCES scan_lists (id) " +
                                    "ON UPDATE NO ACTION " +
                                    "ON DELETE CASCADE);" );

            // Attachments are numbered per list: a second row with the same (idListe, rbr) is
            // rejected. Deleting a scan_lists row removes its attachments through the cascade
            // declared above.
            database.execSQL("CREATE UNIQUE INDEX index_scan_list_inset_idListe_rbr ON scan_list_inset (idListe, rbr);");

            // Novi indeks na trenutnu tablicu
            database.execSQL("CREATE UNIQUE INDEX index_scan_lists_items_idListe_rbr ON scan_lists_items (idListe, rbr);");
            // Brisanje starog indeksa
            database.execSQL("DROP INDEX index_scan_lists_items_idListe;");

        }
    };

    // Adds finishing, printing and action columns to scan_lists, and description columns to
    // parameter. It then creates the commission document header table and its item table, which is
    // linked to the header by idDokZag.
    private static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // TABLICA scan_lists
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN actionCode TEXT DEFAULT NULL;");
            // A column DEFAULT also fills rows that already exist. So every scan list from before
            // this version reads zavrsnaObrada = 'NE' rather than NULL, and tiskanje on the next
            // line works the same way. actionCode stays NULL on those rows.
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN zavrsnaObrada TEXT DEFAULT 'NE';");
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN tiskanje TEXT DEFAULT 'NE';");

            // TABLICA parameter
            database.execSQL("ALTER TABLE parameter ADD COLUMN tip TEXT");
            // naziv, hint and tip above have no default, so parameter rows that already exist hold
            // NULL in all three until they are rewritten.
            database.execSQL("ALTER TABLE parameter ADD COLUMN naziv TEXT");
            database.execSQL("ALTER TABLE parameter ADD COLUMN hint TEXT");

            // TABLICA commission_document
            database.execSQL("CREATE TABLE commission_document ( " +
                                "id                   INTEGER NOT NULL, " +
                                "brojIspis            TEXT, " +
                                "vd                   TEXT, " +
                                "datum                TEXT, " +
                                "vrijeme              TEXT, " +
                                "operater             TEXT, " +
                                "broj                 INTEGER, " +
                                "partner              TEXT, " +
                                "sjediste             TEXT, " +
                                "prijemnoMt           TEXT, " +
                                "origBr               TEXT, " +
                                "narudzba             TEXT, " +
                                "intBr                TEXT, " +
                                "datIsporuke          TEXT, " +
                                "vrijemeIsporuke      TEXT, " +
                                "prioritet            INTEGER, " +
                                "komentar1            TEXT, " +
                                "komentar2            TEXT, " +
                                "komentar3            TEXT, " +
                                "dopustZamjenaIdent   TEXT, " +
                                "dopustTipoviUpisa    TEXT, " +
                                "dopustZavrsnaObrada  TEXT, " +
                                "dopustTiskanje       TEXT, " +
                                "defaultZavrsnaObrada TEXT, " +
                                "defaultTiskanje      TEXT, " +
                                "PRIMARY KEY (id));");
            // A header is identified by id alone. Inserting a second header with an id that is
            // already stored is rejected by both the primary key and this unique index.
            database.execSQL("CREATE UNIQUE INDEX index_commission_document_id ON commission_document (id);");

            // TABLICA document_item
            database.execSQL("CREATE TABLE document_item ( " +
                                "id          INTEGER, " +
                                "idDokZag    INTEGER NOT NULL, " +
                                "rbrStavke   INTEGER NOT NULL, " +
                                "identSifra  TEXT    NOT NULL, " +
                                "eanKod      TEXT, " +
                                "opis        TEXT    NOT NULL, " +
                                "kratkiOpis  TEXT, " +
                                "dodatneInfo TEXT, " +
                                "lot         TEXT, " +
                                "sifJedMj    TEXT, " +
                                "kolicina    REAL, " +
                                "mpc         REAL, " +
                                "vpc         REAL, " +
                                "komentar    TEXT, " +
                                "PRIMARY KEY (id), " +
                                "FOREIGN KEY (idDokZag) REFERENCES commission_document (id) " +
                                    "ON UPDATE NO ACTION " +
                                    "ON DELETE CASCADE);");
            // Items are numbered per header, and (idDokZag, rbrStavke) must be unique. Deleting a
            // commission_document row deletes its items through the ON DELETE CASCADE on idDokZag.
            // The index name differs from the table name, and Room compares index names when it
            // validates, so the name has to stay as written.
            database.execSQL("CREATE UNIQUE INDEX index_dok_stavke_idDokZag_rbrStavke ON document_item (idDokZag,rbrStavke);");


        }
    };

    // Adds two nullable text columns to commission_document. Headers stored before this version
    // get NULL in both maxKolicina and commissioningType.
    private static final Migration MIGRATION_3_4 = new Migration(3,4) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE commission_document ADD COLUMN maxKolicina TEXT");
            database.execSQL("ALTER TABLE commission_document ADD COLUMN commissioningType TEXT");
        }
    };

    // osnovnaJMJ has no default, so scan list items from before this version read NULL for it.
    private static final Migration MIGRATION_4_5 = new Migration(4,5) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN osnovnaJMJ TEXT");
        }
    };

    // Adds password-related columns to users, a free-quantity column to the stock table, and an
    // original-document flag to commission headers. Each change is additive, so no existing data
    // moves.
    private static final Migration MIGRATION_5_6 = new Migration(5,6) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE users ADD COLUMN changePasswordAllowed TEXT");
            // Every user row present at upgrade time is stamped 'MD5' through the default, while
            // changePasswordAllowed above stays NULL on those rows.
            database.execSQL("ALTER TABLE users ADD COLUMN algorithm TEXT DEFAULT 'MD5'");

            // kolSlobodna starts as NULL for every stock row; the server-side quantity in kolicina
            // is untouched.
            database.execSQL("ALTER TABLE articles_stock_quantities ADD COLUMN kolSlobodna REAL DEFAULT NULL");

            database.execSQL("ALTER TABLE commission_document ADD COLUMN dopustUpisOrigDok TEXT");
        }
    };

    // Unlike most yes/no flags in these migrations, this one defaults to 'DA'. Headers that
    // existed before version 7 therefore read dopustRazlicitaKol = 'DA'.
    private static final Migration MIGRATION_6_7 = new Migration(6,7) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE commission_document ADD COLUMN dopustRazlicitaKol TEXT DEFAULT 'DA'");
        }
    };

    // Adds a required-original-document flag to headers (default 'NE') and creates
    // substitute_article. That table links a substitute code to an article in articles through
    // artiklRtKod, with a cascade on delete.
    private static final Migration MIGRATION_7_8 = new Migration(7,8) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE commission_document ADD COLUMN obavezanUpisOrigDok TEXT DEFAULT 'NE'");

            database.execSQL(
                    "CREATE TABLE substitute_article (" +
                    "    substituteArticleId   INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "    substituteArticleCode TEXT    NOT NULL," +
                    "    artiklRtKod           TEXT    NOT NULL," +
                    "    substituteQuantity    REAL    NOT NULL," +
                    "    FOREIGN KEY (artiklRtKod)" +
                    "    REFERENCES articles (identSifra) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ");"
            );

            // Stops the same substitute code from being linked twice to one article. A single
            // substituteArticleCode may still appear under several different articles.
            database.execSQL("CREATE UNIQUE INDEX index_substitute_article_substituteArticleCode_artiklRtKod ON substitute_article (substituteArticleCode, artiklRtKod);");

            // The unique index above leads with substituteArticleCode, and SQLite can only use an
            // index by its leftmost columns. Lookups and cascade deletes by artiklRtKod alone
            // would not use it, so this separate index covers them.
            database.execSQL("CREATE INDEX index_substitute_article_artiklRtKod ON substitute_article (artiklRtKod);");
        }
    };

    // Adds a package tare column to articles, gross and tare quantity columns to scan list items,
    // and the articles_for_scale table. Each row of that table links an article (sifArtNorm) to
    // its full and empty bottle masses.
    private static final Migration MIGRATION_8_9 = new Migration(8,9) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE articles ADD COLUMN kolTaraPaketa REAL DEFAULT NULL");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN kolicinaBruto REAL DEFAULT NULL");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN kolicinaTara REAL DEFAULT NULL");

            database.execSQL(
                    "CREATE TABLE articles_for_scale ( " +
                    "id             INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "sifArtNorm     TEXT    NOT NULL, " +
                    "sifArtSast     TEXT    NOT NULL, " +
                    "pretvornik     REAL    , " +
                    "masaPuneBoce   REAL    NOT NULL, " +
                    "masaPrazneBoce REAL    NOT NULL, " +
                    "brDecZaKolicinu INTEGER, " +
                    "FOREIGN KEY (sifArtNorm) REFERENCES articles (identSifra) " +
                            "ON UPDATE NO ACTION " +
                            "ON DELETE CASCADE" +
                    ");"
            );

            // Allows only one scale definition per article: a second row with the same sifArtNorm
            // is rejected.
            database.execSQL("CREATE UNIQUE INDEX index_articles_for_scale_sifArtNorm ON articles_for_scale (sifArtNorm);");

            // Weighing results on scan list items: the measured mass and the article it was
            // weighed for. Both are NULL on items that already exist.
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN izvaganaMasa REAL DEFAULT NULL;");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN sifArtNorm TEXT DEFAULT NULL;");
        }
    };

    // Extends scan lists with partner, location, document kind, payment and transaction columns,
    // and adds retail and wholesale prices to items and stock rows. It creates the document type,
    // partner, partner location and partner document type tables. Child tables point at partners
    // through the text code sifPartnera, not through the numeric id.
    private static final Migration MIGRATION_9_10 = new Migration(9,10) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN sifVrste TEXT DEFAULT NULL;");
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN sifPartnera TEXT DEFAULT NULL;");
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN sifLokacije TEXT DEFAULT NULL;");
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN sifNacPla TEXT DEFAULT NULL;");
            // idEcrTransakcije is stored as INTEGER and is NULL on every list from before this
            // version.
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN idEcrTransakcije INTEGER DEFAULT NULL;");
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN brOrigDok TEXT DEFAULT NULL;");

            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN vpCijena REAL DEFAULT NULL;");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN mpCijena REAL DEFAULT NULL;");

            database.execSQL("ALTER TABLE articles_stock_quantities ADD COLUMN vpCijena REAL DEFAULT NULL;");
            database.execSQL("ALTER TABLE articles_stock_quantities ADD COLUMN mpCijena REAL DEFAULT NULL;");

            database.execSQL("CREATE TABLE document_types ( " +
                                "id             INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "sifVrste       TEXT    NOT NULL, " +
                                "opis           TEXT    NOT NULL, " +
                                "tipDokumenta   TEXT    NOT NULL, " +
                                "vrstaPartnera  TEXT    NOT NULL" +
                            ");"
            );
            // sifVrste is the natural key for document types, so two types with the same code are
            // rejected.
            database.execSQL("CREATE UNIQUE INDEX index_document_types_sifVrste ON document_types (sifVrste);");

            database.execSQL("CREATE TABLE partners ( " +
                                "id                 INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "sifPartnera        TEXT    NOT NULL, " +
                                "opis               TEXT    NOT NULL, " +
                                "vrstaPartnera      TEXT    NOT NULL, " +
                                "adresa             TEXT    NOT NULL, " +
                                "sifPoste           INTEGER NOT NULL, " +
                                "opisSifPoste       TEXT    NOT NULL, " +
                                "sifDrzave          TEXT    NOT NULL, " +
                                "opisSifDrzave      TEXT    NOT NULL, " +
                                "oib                TEXT    , " +
                                "gln                TEXT    , " +
                                "email              TEXT    , " +
                                "telefon            TEXT    , " +
                                "puniNaziv          TEXT    , " +
                                "odgovornaOsoba     TEXT    , " +
                                "obavezanCjenik     TEXT    NOT NULL, " +
                                "obaveznaLokacija   TEXT    NOT NULL, " +
                                "vrijemeZadnjeSink  INTEGER    " +
                            ");"
            );
            // Besides keeping partner codes unique, this index lets sifPartnera act as a
            // foreign-key parent. SQLite requires a parent key to be a primary key or to have a
            // unique index. partners_locations and partners_document_types both reference this
            // column.
            database.execSQL("CREATE UNIQUE INDEX index_partners_sifPartnera ON partners (sifPartnera);");

            database.execSQL("CREATE TABLE partners_locations ( " +
                                "id                 INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "sifPartnera        TEXT    NOT NULL, " +
                                "sifLokacije        TEXT    NOT NULL, " +
                                "opis               TEXT    NOT NULL, " +
                                "vrstaLokacije      TEXT    NOT NULL, " +
                                "adresa             TEXT    NOT NULL, " +
                                "sifPoste           INTEGER NOT NULL, " +
                                "opisSifPoste       TEXT    NOT NULL, " +
                                "sifDrzave          TEXT    NOT NULL, " +
                                "opisSifDrzave      TEXT    NOT NULL, " +
                                "gln                TEXT    , " +
                                "email              TEXT    , " +
                                "telefon            TEXT    , " +
                                "odgovornaOsoba     TEXT    , " +
                                "FOREIGN KEY (sifPartnera) REFERENCES partners (sifPartnera) " +
                                    "ON UPDATE NO ACTION " +
                                    "ON DELETE CASCADE" +
                            ");"
            );
            // A location code is unique only within its partner. For example, ('P1','L1') and
            // ('P2','L1') can both be stored, but ('P1','L1') cannot be stored twice. Deleting a
            // partner cascades to its locations.
            database.execSQL("CREATE UNIQUE INDEX index_partners_locations_sifPartnera_sifLokacije ON partners_locations (sifPartnera, sifLokacije);");

            database.execSQL("CREATE TABLE partners_document_types ( " +
                                "id             INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "sifPartnera    TEXT    NOT NULL, " +
                                "sifVrste       TEXT    NOT NULL, " +
                                "FOREIGN KEY (sifPartnera) REFERENCES partners (sifPartnera) " +
                                    "ON UPDATE NO ACTION " +
                                    "ON DELETE CASCADE" +
                            ");"
            );
            // Each document type can be assigned to a partner only once, and removing the partner
            // removes its assignments.
            database.execSQL("CREATE UNIQUE INDEX index_partners_document_types_sifPartnera_sifVrste ON partners_document_types (sifPartnera, sifVrste);");
        }
    };

    // Adds signature-required flags to scan lists and document types, and a merge-documents flag
    // to commission headers. All three default to 'NE', so existing rows read 'NE'.
    private static final Migration MIGRATION_10_11 = new Migration(10,11) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN obavezanPotpis TEXT DEFAULT 'NE';");
            database.execSQL("ALTER TABLE document_types ADD COLUMN obavezanPotpis TEXT DEFAULT 'NE';");
            database.execSQL("ALTER TABLE commission_document ADD COLUMN dopustSpojDok TEXT DEFAULT 'NE'");
        }
    };

    // Every document type present at upgrade time reads isDefault = 'NE'. Nothing here picks a
    // default type.
    private static final Migration MIGRATION_11_12 = new Migration(11,12) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE document_types ADD COLUMN isDefault TEXT DEFAULT 'NE';");
        }
    };

    // Ponovno kreiranje tablice articles_stock_quantities s novim jedinstvenim indeksom
    private static final Migration MIGRATION_12_13 = new Migration(12,13) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            // Both new columns are added to the current tables first. The copy below selects
            // mpCijenaSPN from the old table, so the copy would fail with an unknown column if it
            // were added only to the temp table.
            database.execSQL("ALTER TABLE articles_stock_quantities ADD COLUMN mpCijenaSPN REAL DEFAULT NULL");
            database.execSQL("ALTER TABLE document_types ADD COLUMN uploadOptions TEXT DEFAULT 'NE';");

            // The rebuilt layout declares cijena without NOT NULL. SQLite's ALTER TABLE cannot
            // drop a column constraint, so the data goes through a new table and a rename instead.
            database.execSQL("CREATE TABLE articles_stock_quantities_temp ( " +
                                    "    articleStockQuantityId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "    rtKod                  TEXT    NOT NULL," +
                                    "    ps                     TEXT    NOT NULL," +
                                    "    mt                     TEXT    NOT NULL," +
                                    "    kolicina               REAL," +
                                    "    kolSlobodna            REAL," +
                                    "    kategorijaArtikla      TEXT," +
                                    "    cijena                 REAL," +
                                    "    vpCijena               REAL," +
                                    "    mpCijena               REAL," +
                                    "    mpCijenaSPN            REAL," +
                                    "    skladisneLokacije      TEXT," +
                                    "    FOREIGN KEY (rtKod) REFERENCES articles (identSifra) ON UPDATE NO ACTION ON DELETE CASCADE" +
                                    ")");

            // The old table's index is removed together with that table by the DROP below. SQLite
            // keeps this index attached when the temp table is renamed, so the final table carries
            // only this four-column unique index.
            database.execSQL("CREATE UNIQUE INDEX index_articles_stock_quantities_rtKod_ps_mt_katArt " +
                                    "ON articles_stock_quantities_temp (rtKod, ps, mt, kategorijaArtikla);");

            // Lists every column on both sides in the same order, so values land in the matching
            // columns and articleStockQuantityId values are kept unchanged.
            database.execSQL("INSERT INTO articles_stock_quantities_temp (" +
                        "articleStockQuantityId, rtKod, ps, mt, kolicina, kolSlobodna, kategorijaArtikla, cijena, vpCijena, mpCijena, mpCijenaSPN, skladisneLokacije) " +
                        "SELECT articleStockQuantityId, rtKod, ps, mt, kolicina, kolSlobodna, kategorijaArtikla, cijena, vpCijena, mpCijena, mpCijenaSPN, skladisneLokacije " +
                        "from articles_stock_quantities");

            // The old table has to be gone before the rename, because the rename fails if a table
            // already holds the target name.
            database.execSQL("DROP TABLE articles_stock_quantities");

            // After the rename the table again matches the name that the stock entity maps to.
            database.execSQL("ALTER TABLE articles_stock_quantities_temp RENAME TO articles_stock_quantities");
        }
    };

    // tipUpisaKolicine is NULL on scan list items that existed before this version.
    private static final Migration MIGRATION_13_14 = new Migration(13,14) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN tipUpisaKolicine TEXT DEFAULT NULL;");
        }
    };

    // Adds a confirm-document flag to headers (default 'NE') and a default partner and location to
    // document types (NULL for existing types).
    private static final Migration MIGRATION_14_15 = new Migration(14,15) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE commission_document ADD COLUMN dopustPotvrdiDokument TEXT DEFAULT 'NE'");
            database.execSQL("ALTER TABLE document_types ADD COLUMN dfltSifPartnera TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE document_types ADD COLUMN dfltSifLokacije TEXT DEFAULT NULL");
        }
    };

    // Derives a numeric type for every existing scan list from which optional columns are filled.
    // The order of the two UPDATE statements decides the result for rows that match both.
    private static final Migration MIGRATION_15_16 = new Migration(15,16) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            // The column default makes every existing list start at type 0.
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN scanListHeadType INTEGER DEFAULT 0");
            // Any list that has a partner code becomes type 1.
            database.execSQL("UPDATE scan_lists SET scanListHeadType = 1 WHERE sifPartnera IS NOT NULL");
            // Runs after the partner update, so a list with both a partner and an action code ends
            // at 2. For example, a row with sifPartnera 'P1' and actionCode 'A' goes 0 → 1 → 2,
            // while a row with neither stays at 0.
            database.execSQL("UPDATE scan_lists SET scanListHeadType = 2 WHERE actionCode IS NOT NULL");
        }
    };

    // Creates the survey tables: head, group, question, offered answer and question attachment.
    // Each of the first four has an autoincrement localId as primary key and a separate id column.
    // Children point at the parent's id, not its localId. Deletes cascade from head to group, from
    // group to question, and from question to offered answers and attachments.
    private static final Migration MIGRATION_16_17 = new Migration(16,17) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            // id is NOT NULL and gets a unique index further down. It is the key the survey_group
            // foreign key uses, while localId is only the row's own primary key.
            database.execSQL("CREATE TABLE survey_head (" +
                                    "localId      INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                    "id           INTEGER NOT NULL, " +
                                    "type         TEXT, " +
                                    "kind         TEXT, " +
                                    "description  TEXT, " +
                                    "ps           TEXT, " +
                                    "mt           TEXT, " +
                                    "oMt          TEXT, " +
                                    "partnerCode  TEXT, " +
                                    "oPartnerCode TEXT, " +
                                    "locationCode TEXT, " +
                                    "date         TEXT, " +
                                    "year         INTEGER, " +
                                    "num          INTEGER, " +
                                    "mark         TEXT, " +
                                    "status       TEXT, " +
                                    "user         TEXT, " +
                                    "deviceId     INTEGER, " +
                                    "startDate    TEXT, " +
                                    "endDate      TEXT, " +
                                    "comment      TEXT, " +
                                    "operatorCode TEXT, " +
                                    "surveyCode   TEXT, " +
                                    "time         TEXT" +
                                ");"
                        );

            // surveyId references survey_head.id with a cascade, so deleting a survey head removes
            // its groups.
            database.execSQL("CREATE TABLE survey_group ( " +
                                    "localId     INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                    "id          INTEGER NOT NULL, " +
                                    "surveyId    INTEGER NOT NULL, " +
                                    "rbr         INTEGER NOT NULL, " +
                                    "description TEXT, " +
                                    "comment     TEXT, " +
                                    "FOREIGN KEY (surveyId) REFERENCES survey_head (id) " +
                                        "ON UPDATE NO ACTION " +
                                        "ON DELETE CASCADE" +
                                ");"
                        );

            // Only groupId is a foreign key here; surveyId is a plain column and is not checked
            // against survey_head. Answer values are kept per type in answerC, answerN (REAL) and
            // answerD.
            database.execSQL("CREATE TABLE survey_question ( " +
                                    "localId        INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                    "id             INTEGER NOT NULL, " +
                                    "groupId        INTEGER NOT NULL, " +
                                    "surveyId       INTEGER NOT NULL, " +
                                    "rbr            INTEGER NOT NULL, " +
                                    "text           TEXT, " +
                                    "answerRequired TEXT, " +
                                    "answerFromList TEXT, " +
                                    "insetRequired  TEXT, " +
                                    "answerType     TEXT, " +
                                    "insetType      TEXT, " +
                                    "answerC        TEXT, " +
                                    "answerN        REAL, " +
                                    "answerD        TEXT, " +
                                    "maxInsetSize   TEXT, " +
                                    "maxInsetResolution   TEXT, " +
                                    "maxInsetsSize  TEXT, " +
                                    "attachmentUploadMethod TEXT, " +
                                    "comment        TEXT, " +
                                    "FOREIGN KEY (groupId) REFERENCES survey_group (id) " +
                                        "ON UPDATE NO ACTION " +
                                        "ON DELETE CASCADE" +
                                ");"
                        );

            // id may be NULL here, unlike the other survey tables. Offered answers are tied to
            // their question through questionId and cascade when it is deleted.
            database.execSQL("CREATE TABLE survey_offered_answer ( " +
                                    "localId     INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                    "id          INTEGER, " +
                                    "questionId  INTEGER NOT NULL, " +
                                    "groupId     INTEGER NOT NULL, " +
                                    "surveyId    INTEGER NOT NULL, " +
                                    "rbr         INTEGER NOT NULL, " +
                                    "answerC     TEXT, " +
                                    "answerN     REAL, " +
                                    "answerD     TEXT, " +
                                    "description TEXT, " +
                                    "FOREIGN KEY (questionId) REFERENCES survey_question (id) " +
                                        "ON UPDATE NO ACTION " +
                                        "ON DELETE CASCADE" +
                                ");"
                        );

            // localId is already the primary key. The unique index on id in the next statement is
            // what lets survey_group reference survey_head.id as a foreign-key parent.
            database.execSQL("CREATE UNIQUE INDEX index_survey_head_localId ON survey_head (localId);");
            database.execSQL("CREATE UNIQUE INDEX index_survey_head_id ON survey_head (id);");

            database.execSQL("CREATE UNIQUE INDEX index_survey_group_localId ON survey_group (localId);");
            // Unique group ids make survey_group.id a valid parent for survey_question.groupId.
            database.execSQL("CREATE UNIQUE INDEX index_survey_group_id ON survey_group (id);");
            // Indexes the child column of the head-to-group link, so cascade deletes and
            // per-survey lookups do not scan the whole table.
            database.execSQL("CREATE INDEX index_survey_group_surveyId ON survey_group (surveyId);");

            database.execSQL("CREATE UNIQUE INDEX index_survey_question_localId ON survey_question (localId);");
            // Unique question ids make survey_question.id a valid parent for both offered answers
            // and attachments.
            database.execSQL("CREATE UNIQUE INDEX index_survey_question_id ON survey_question (id);");
            // Indexes the child column of the group-to-question link for the same reason as the
            // surveyId index above.
            database.execSQL("CREATE INDEX index_survey_question_groupId ON survey_question (groupId);");

            database.execSQL("CREATE UNIQUE INDEX index_survey_offered_answer_localId ON survey_offered_answer (localId);");
            // Offered answers are looked up and cascaded by questionId; no uniqueness is enforced
            // on it.
            database.execSQL("CREATE INDEX index_survey_offered_answer_questionId ON survey_offered_answer (questionId);");

            // Stores attachments for a survey question. The content can be held either inline in
            // attachmentByteArray or as a path. size is NOT NULL, so every insert must supply it.
            database.execSQL("CREATE TABLE survey_question_attachment (" +
                                "id                     INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "surveyQuestionId       INTEGER NOT NULL, " +
                                "name                   TEXT, " +
                                "type                   TEXT, " +
                                "format                 TEXT, " +
                                "attachmentByteArray    BLOB, " +
                                "path                   TEXT, " +
                                "size                   INTEGER NOT NULL, " +
                                "maxResolution          TEXT, " +
                                "maxSize                TEXT, " +
                                "comment                TEXT, " +
                                "user                   TEXT, " +
                                "time                   INTEGER, " +
                                "FOREIGN KEY (surveyQuestionId) REFERENCES " +
                                "survey_question (id) ON UPDATE NO ACTION ON DELETE CASCADE" +
                            ");"
            );

            // One attachment name per question: adding a second file with the same name to the
            // same question is rejected. A NULL name is not held back, because SQLite treats NULLs
            // as distinct.
            database.execSQL("CREATE UNIQUE INDEX index_survey_question_attachment_surveyQuestionId_name " +
                                "ON survey_question_attachment (surveyQuestionId, name);");
            // Non-unique index for finding a question's attachments by type; it also covers
            // lookups by surveyQuestionId alone, since that is its leading column.
            database.execSQL("CREATE INDEX index_survey_question_attachment_surveyQuestionId_type " +
                                "ON survey_question_attachment (surveyQuestionId, type);");
        }
    };

    // Three nullable text flags on commission headers. Existing headers read NULL for all three.
    private static final Migration MIGRATION_17_18 = new Migration(17,18) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE commission_document ADD COLUMN showCheckmark TEXT");
            database.execSQL("ALTER TABLE commission_document ADD COLUMN allowFreeScanning TEXT");
            database.execSQL("ALTER TABLE commission_document ADD COLUMN signatureRequired TEXT");
        }
    };

    // Adds price columns to scan list items and document items, a total-amount type to headers, a
    // date-entry flag and a document date to document types and scan lists, and an alert message
    // to articles.
    private static final Migration MIGRATION_18_19 = new Migration(18,19) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN cijena REAL DEFAULT NULL;");
            // totalAmountType defaults to 'NE', so existing headers read 'NE'. The price columns
            // above and below are NULL on existing rows.
            database.execSQL("ALTER TABLE commission_document ADD COLUMN totalAmountType TEXT DEFAULT 'NE'");

            database.execSQL("ALTER TABLE document_item ADD COLUMN faktCijena REAL DEFAULT NULL");
            database.execSQL("ALTER TABLE document_item ADD COLUMN nabCijena REAL DEFAULT NULL");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN faktCijenaStavkeDok REAL DEFAULT NULL");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN nabCijenaStavkeDok REAL DEFAULT NULL");
            database.execSQL("ALTER TABLE document_types ADD COLUMN dopustUpisDatDok TEXT");
            // documentDate is an INTEGER column with no default, so scan lists from before this
            // version hold NULL.
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN documentDate INTEGER");

            database.execSQL("ALTER TABLE articles ADD COLUMN alertMessage TEXT");

        }
    };

    // Ponovno kreiranje tablice articles_for_scale bez NOT NULL na stupcima mase
    private static final Migration MIGRATION_19_20 = new Migration(19,20) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            // Same layout as the version 8 table except that masaPuneBoce and masaPrazneBoce
            // accept NULL.
            database.execSQL("CREATE TABLE articles_for_scale_temp ( " +
                                "id             INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                "sifArtNorm     TEXT    NOT NULL, " +
                                "sifArtSast     TEXT    NOT NULL, " +
                                "pretvornik     REAL    , " +
                                "masaPuneBoce   REAL    , " +
                                "masaPrazneBoce REAL    , " +
                                "brDecZaKolicinu INTEGER, " +
                                "FOREIGN KEY (sifArtNorm) REFERENCES articles (identSifra) " +
                                    "ON UPDATE NO ACTION " +
                                    "ON DELETE CASCADE" +
                                ");"
                        );
            // Copies every row with its id, so rows keep their identity across the rebuild.
            database.execSQL("INSERT INTO articles_for_scale_temp (id, sifArtNorm," +
                                " sifArtSast, pretvornik, masaPuneBoce, masaPrazneBoce, brDecZaKolicinu) SELECT " +
                                    "id, sifArtNorm, sifArtSast, pretvornik, masaPuneBoce, masaPrazneBoce, brDecZaKolicinu FROM articles_for_scale");
            // Dropping the old table also drops its unique index, so the index name below can be
            // used again.
            database.execSQL("DROP TABLE articles_for_scale");
            // After the rename the table is back under the name that articles_for_scale entities
            // map to.
            database.execSQL("ALTER TABLE articles_for_scale_temp RENAME TO articles_for_scale");

            // Created after the rename so it is attached to the final table. It restores the rule
            // of one scale row per sifArtNorm.
            database.execSQL("CREATE UNIQUE INDEX index_articles_for_scale_sifartNorm ON articles_for_scale (sifArtNorm);");
        }
    };

    // Adds a custom price and its label to stock rows; both are NULL until set.
    private static final Migration MIGRATION_20_21 = new Migration(20,21) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE articles_stock_quantities ADD COLUMN customCijenaLabel TEXT DEFAULT NULL;");
            database.execSQL("ALTER TABLE articles_stock_quantities ADD COLUMN customCijena REAL DEFAULT NULL;");
        }
    };

    // Creates transport item types (a catalogue with a default mass), transport items tied to a
    // scan list, and links from scan list items and document items to that data.
    private static final Migration MIGRATION_21_22 = new Migration(21,22) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE transport_item_types (" +
                        "id         INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "code       TEXT," +
                        "sn         INTEGER," +
                        "name       TEXT," +
                        "dfltMass   REAL" +
                    ");"
            );

            // id is already the primary key. This named unique index adds no new rule beyond that.
            database.execSQL("CREATE UNIQUE INDEX index_transport_item_types_id ON transport_item_types (id);");

            // Each transport item belongs to a scan list through listId and is deleted with it.
            // emptyMass and finalMass hold the two weighings, and startTime and endTime are stored
            // as INTEGER.
            database.execSQL("CREATE TABLE transport_items (" +
                                "id         INTEGER PRIMARY KEY AUTOINCREMENT," +
                                "sn         INTEGER," +
                                "code       TEXT," +
                                "name       TEXT," +
                                "listId     INTEGER," +
                                "emptyMass  REAL," +
                                "finalMass  REAL," +
                                "startTime  INTEGER," +
                                "endTime    INTEGER," +
                                "FOREIGN KEY (listId)" +
                                "REFERENCES scan_lists (id) ON UPDATE NO ACTION ON DELETE CASCADE" +
                            ");"
            );

            // Covers lookups by list, and by list and final mass together. The index name mentions
            // a different column than the one actually indexed, finalMass.
            database.execSQL("CREATE INDEX index_transport_items_listId_finalTransportItemMass " +
                                "ON transport_items (listId, finalMass);");
            // Serial numbers are unique within one list, so the same sn can repeat across lists.
            // Rows with a NULL sn do not clash with each other.
            database.execSQL("CREATE UNIQUE INDEX index_transport_items_listId_sn " +
                                "ON transport_items (listId, sn);");

            // transportItemId is a plain INTEGER with no foreign key, so deleting a transport item
            // leaves this value as it is on scan list items.
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN transportItemId INTEGER;");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN transportItemLabel TEXT");

            // Stock quantity and a show flag on document items; both are NULL for items that
            // already exist.
            database.execSQL("ALTER TABLE document_item ADD COLUMN stockQuantity REAL;");
            database.execSQL("ALTER TABLE document_item ADD COLUMN showStockQuantity TEXT;");
        }
    };

    // headerType is NULL for every parameter row stored before this version.
    private static final Migration MIGRATION_22_23 = new Migration(22,23) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE parameter ADD COLUMN headerType TEXT");
        }
    };

    // Five generic text attributes on scan list items and a QR content column on headers; all
    // start as NULL.
    private static final Migration MIGRATION_23_24 = new Migration(23,24) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN attribute01 TEXT");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN attribute02 TEXT");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN attribute03 TEXT");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN attribute04 TEXT");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN attribute05 TEXT");

            database.execSQL("ALTER TABLE commission_document ADD COLUMN contentQrCode TEXT");
        }
    };

    // Adds dispatch-date, mandatory-partner and email flags to document types, a delivery date and
    // an email to scan lists, and pallet delivery flags to both transport tables.
    private static final Migration MIGRATION_24_25 = new Migration(24,25) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE document_types ADD COLUMN dopustUpisDatOtpr TEXT DEFAULT 'NE';");
            // Both dokVdObavezanPartner and upisEmail on the next line default to 'DA', while
            // dopustUpisDatOtpr above defaults to 'NE'. Existing document types are stamped that
            // way.
            database.execSQL("ALTER TABLE document_types ADD COLUMN dokVdObavezanPartner TEXT DEFAULT 'DA';");
            database.execSQL("ALTER TABLE document_types ADD COLUMN upisEmail TEXT DEFAULT 'DA';");

            database.execSQL("ALTER TABLE scan_lists ADD COLUMN documentDeliveryDate INTEGER");
            database.execSQL("ALTER TABLE scan_lists ADD COLUMN upisEmail TEXT");

            // Existing transport item types and existing transport items both read palletDelivery
            // = 'NE'.
            database.execSQL("ALTER TABLE transport_item_types ADD COLUMN palletDelivery TEXT DEFAULT 'NE'");
            database.execSQL("ALTER TABLE transport_items ADD COLUMN palletDelivery TEXT DEFAULT 'NE'");
        }
    };

    // Copies transport item details onto scan list items. Existing items get 'NE' for the pallet
    // flag and NULL for the empty mass.
    private static final Migration MIGRATION_25_26 = new Migration(25,26) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN isTransportItemPalletDelivery TEXT DEFAULT 'NE';");
            database.execSQL("ALTER TABLE scan_lists_items ADD COLUMN transportItemEmptyMass REAL;");
        }
    };

    // Adds the article full-text search table and four triggers that keep it in step with
    // articles. Every statement uses IF NOT EXISTS, so running over a file that already has these
    // objects does not fail. The creation callback in getDatabase issues the same statements for
    // fresh files.
    private static final Migration MIGRATION_26_27 = new Migration(26,27) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            // FTS4 virtual table with three text columns. Its docid is set to the rowid of the
            // matching articles row, which is how the delete and update triggers find the entry
            // again.
            database.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS article_search USING fts4 (" +
                                "    identSifra," +
                                "    naziv," +
                                "    kratkiNaziv);");

            // On insert, adds a search row whose names are uppercased and then have Đ, Ž, Ć, Č and
            // Š replaced by D, Z, C, C and S. For example, naziv 'Čokolada' becomes 'ČOKOLADA' and
            // then 'COKOLADA'. identSifra is stored as it is.
            database.execSQL("CREATE TRIGGER IF NOT EXISTS sync_article_search_after_insert AFTER INSERT ON articles " +
                                "BEGIN INSERT INTO article_search (docid,identSifra,naziv,kratkiNaziv) VALUES " +
                                "(NEW.rowid,NEW.identSifra," +
                                "`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(UPPER(NEW.NAZIV),'Đ','D'),'Ž','Z'),'Ć','C'),'Č','C'), 'Š', 'S')," +
                                "`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(UPPER(NEW.KRATKINAZIV),'Đ','D'),'Ž','Z'),'Ć','C'),'Č','C'), 'Š', 'S'));END;");

            // Second half of update handling: after the row changes, inserts a fresh search entry
            // built from NEW with the same normalisation as the insert trigger.
            database.execSQL("CREATE TRIGGER IF NOT EXISTS sync_article_search_after_update AFTER UPDATE ON articles " +
                                "BEGIN INSERT INTO article_search (docid,identSifra,naziv,kratkiNaziv) VALUES " +
                                "(NEW.rowid,NEW.identSifra," +
                                "`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(UPPER(NEW.NAZIV),'Đ','D'),'Ž','Z'),'Ć','C'),'Č','C'), 'Š', 'S')," +
                                "`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(UPPER(NEW.KRATKINAZIV),'Đ','D'),'Ž','Z'),'Ć','C'),'Č','C'), 'Š', 'S'));END;");

            // Removes the search entry before the article row goes away; rows are matched through
            // docid = rowid.
            database.execSQL("CREATE TRIGGER IF NOT EXISTS sync_article_search_before_delete BEFORE DELETE ON articles " +
                                "BEGIN DELETE FROM article_search WHERE docid = OLD.rowid; END;");

            // First half of update handling: deletes the old entry by OLD.rowid before the update.
            // Together with the after-update trigger, each article keeps exactly one search row,
            // even when its rowid changes.
            database.execSQL("CREATE TRIGGER IF NOT EXISTS sync_article_search_before_update BEFORE UPDATE ON articles " +
                                "BEGIN DELETE FROM article_search WHERE docid = OLD.rowid; END;");
        }
    };

    // Two nullable text flags on commission headers, NULL for existing rows.
    private static final Migration MIGRATION_27_28 = new Migration(27,28) {
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE commission_document ADD COLUMN mandatoryTransportItem TEXT");
            database.execSQL("ALTER TABLE commission_document ADD COLUMN mandatoryGrossQuantityAndMass TEXT");
        }
    };

    // Suppresses the restricted-API lint warning for this method.
    @SuppressLint("RestrictedApi")
    public static synchronized BarAppRoomDatabase getDatabase(Context context) {
        // The check and the build happen under the class lock, so concurrent first calls build
        // only one instance.
        if (instance == null) {
            // Uses the application context, so the instance does not hold on to whatever caller
            // context was passed in. TRUNCATE journal mode is set explicitly. Room applies the
            // registered migrations one step at a time from the file's stored version up to 28. If
            // a needed step is missing from this list, Room throws rather than opening the file.
            instance = Room.databaseBuilder(context.getApplicationContext(), BarAppRoomDatabase.class,
                    "barApp_room_database")
                    .setJournalMode(JournalMode.TRUNCATE)
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                            MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12,
                            MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
                            MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22,
                            MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27,
                            MIGRATION_27_28)



                    .addCallback(
                            new Callback() {
                                // Runs only when the file is created from scratch, after Room has
                                // built the entity tables. Because of that, the triggers on
                                // articles can be created here. Upgraded files get the same
                                // objects from the 26-to-27 migration instead.
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // Keeps the base callback behaviour before adding the extra
                                    // objects.
                                    super.onCreate(db);
                                    // Same search table as the 26-to-27 migration. article_search
                                    // is not an entity, so Room would not create it on its own.
                                    db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS article_search USING fts4 (" +
                                            "    identSifra," +
                                            "    naziv," +
                                            "    kratkiNaziv);");

                                    // Insert trigger matching the migration's: it uppercases the
                                    // names and replaces Đ Ž Ć Č Š with plain letters before
                                    // storing the search row.
                                    db.execSQL("CREATE TRIGGER IF NOT EXISTS sync_article_search_after_insert AFTER INSERT ON articles " +
                                            "BEGIN INSERT INTO article_search (docid,identSifra,naziv,kratkiNaziv) VALUES " +
                                            "(NEW.rowid,NEW.identSifra," +
                                            "`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(UPPER(NEW.NAZIV),'Đ','D'),'Ž','Z'),'Ć','C'),'Č','C'), 'Š', 'S')," +
                                            "`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(UPPER(NEW.KRATKINAZIV),'Đ','D'),'Ž','Z'),'Ć','C'),'Č','C'), 'Š', 'S'));END;");

                                    // Adds the search entry again from NEW after an update, paired
                                    // with the before-update delete below.
                                    db.execSQL("CREATE TRIGGER IF NOT EXISTS sync_article_search_after_update AFTER UPDATE ON articles " +
                                            "BEGIN INSERT INTO article_search (docid,identSifra,naziv,kratkiNaziv) VALUES " +
                                            "(NEW.rowid,NEW.identSifra," +
                                            "`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(UPPER(NEW.NAZIV),'Đ','D'),'Ž','Z'),'Ć','C'),'Č','C'), 'Š', 'S')," +
                                            "`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(`REPLACE`(UPPER(NEW.KRATKINAZIV),'Đ','D'),'Ž','Z'),'Ć','C'),'Č','C'), 'Š', 'S'));END;");

                                    // Removes the article's search entry by rowid before the
                                    // article is deleted.
                                    db.execSQL("CREATE TRIGGER IF NOT EXISTS sync_article_search_before_delete BEFORE DELETE ON articles " +
                                            "BEGIN DELETE FROM article_search WHERE docid = OLD.rowid; END;");

                                    // Removes the old search entry before an update, so the
                                    // after-update trigger does not leave two entries for one
                                    // article.
                                    db.execSQL("CREATE TRIGGER IF NOT EXISTS sync_article_search_before_update BEFORE UPDATE ON articles " +
                                            "BEGIN DELETE FROM article_search WHERE docid = OLD.rowid; END;");
                                }

                                // Adds no behaviour of its own; it only calls the base
                                // implementation each time the database is opened.
                                @Override
                                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                    super.onOpen(db);
                                }
                            }
                    )
                    .build();
        }
        // Later calls return the same instance; the context passed on those calls is ignored.
        return instance;
    }

    // Begins a transaction only if the calling thread has none open, so nested callers join the
    // outer transaction instead of starting a new one. It must be followed by transactionCommit or
    // transactionRollback on the same thread.
    public void transactionStartIfNot(){
        if (!instance.inTransaction()) {
            // Logs the calling thread's name, since the transaction state checked above belongs to
            // that thread.
            Log.d(getClass().getName(), "transaction start called on " + Thread.currentThread().getName());
            instance.beginTransaction();
        }
    }

    // Expects a transaction already open on the calling thread, for example one begun by
    // transactionStartIfNot. It marks the transaction successful and then ends it, which writes
    // the changes.
    public void transactionCommit() {
        Log.d(getClass().getName(), "transaction commit called on " + Thread.currentThread().getName());
        // Must come before endTransaction; ending without this mark would discard every change
        // made since the transaction began.
        instance.setTransactionSuccessful();
        instance.endTransaction();
    }

    // Ends the transaction without marking it successful, so its changes are discarded. If the
    // calling thread has no open transaction, nothing happens.
    public void transactionRollback() {
        if(instance.inTransaction())
        {
            Log.d(getClass().getName(), "transaction rollback called on " + Thread.currentThread().getName());
            instance.endTransaction();
        }
    }

    // Svi daoi
    public abstract UsersDao usersDao();
    // Each accessor is implemented by the subclass Room generates and returns the DAO bound to
    // this database.
    public abstract LastLoggedUserDao lastLoggedUserDao();
    public abstract TerminalDao terminalDao();
    public abstract ParameterDao parameterDao();
    public abstract ArticlesDao articlesDao();
    public abstract ArticlesCodesDao articlesCodesDao();
    public abstract ScanListsDao scanListsDao();
    public abstract ScanListsItemsDao scanListsItemsDao();
    public abstract PartnersDao partnersDao();
    public abstract PartnersLocationsDao partnersLocationsDao();
    public abstract DocumentTypesDao documentTypesDao();
    public abstract PartnersDocumentTypesDao partnersDocumentTypesDao();
    public abstract CommissionDocumentDao commissionDocumentDao();
    public abstract DocumentItemDao documentItemDao();
    public abstract ScanListInsetsDao scanListInsetsDao();
    public abstract CostCentersDao costCentersDao();
    public abstract ArticlesStockQuantitiesDao articlesStockQuantitiesDao();
    public abstract SubstituteArticlesDao substituteArticlesDao();
    public abstract ArticlesForScaleDao articlesForScaleDao();
    public abstract TransportItemTypeDao transportItemTypeDao();
    public abstract TransportItemDao transportItemDao();
    public abstract SurveyHeadDao surveyHeadDao();
    public abstract SurveyGroupDao surveyGroupDao();
    public abstract SurveyQuestionDao surveyQuestionDao();
    public abstract SurveyOfferedAnswerDao surveyOfferedAnswerDao();
    public abstract SurveyQuestionAttachmentDao surveyQuestionAttachmentDao();

    // FINALS
    public static final String SORT_BY_DATE = "date";
    // Sort keys stored as plain strings. Nothing in this class checks them, so the value must
    // match whatever the consumer compares it against.
    public static final String SORT_BY_TIME_LAST_INSERT = "lastInsert";
    public static final String SORT_BY_TIME_CREATED = "created";
    public static final String SORT_BY_PARTNER_NAME = "partnerName";
    public static final String SORT_BY_RBR = "rbr";
    public static final String SORT_BY_NAME = "name";
    public static final String SORT_BY_QUANTITY = "quantity";
    public static final String SORT_BY_PRIORITY = "priority";
    public static final String SORT_BY_VD_NUM = "vd_num";
    public static final String SORT_BY_ID = "id";
    public static final String SORT_BY_CODE = "code";

    // Direction keys, written in lowercase just as SQL's ASC and DESC keywords are, kept beside
    // the sort keys above.
    public static final String ORDER_ASC = "asc";
    public static final String ORDER_DESC = "desc";
}
