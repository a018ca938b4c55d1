/*
 * Defines the SQLite schema behind the app's Room database and supplies its data-access objects.
 * createOpenHelper wires a RoomOpenHelper whose delegate does four jobs: it creates the tables and
 * indices on a new file, drops them for a destructive rebuild, turns on foreign-key enforcement at
 * every open, and after a migration compares each live table with the expected structure, throwing
 * on any difference. createInvalidationTracker names the tables observers can watch, and
 * clearAllTables empties them in one transaction. The DAO getters each create their instance on
 * first use, under the database object's monitor.
 */
package hr.obnorix.barapp.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import hr.obnorix.barapp.model.database.dao.ArticlesCodesDao;
import hr.obnorix.barapp.model.database.dao.ArticlesCodesDao_Impl;
import hr.obnorix.barapp.model.database.dao.ArticlesDao;
import hr.obnorix.barapp.model.database.dao.ArticlesDao_Impl;
import hr.obnorix.barapp.model.database.dao.ArticlesForScaleDao;
import hr.obnorix.barapp.model.database.dao.ArticlesForScaleDao_Impl;
import hr.obnorix.barapp.model.database.dao.ArticlesStockQuantitiesDao;
import hr.obnorix.barapp.model.database.dao.ArticlesStockQuantitiesDao_Impl;
import hr.obnorix.barapp.model.database.dao.CommissionDocumentDao;
import hr.obnorix.barapp.model.database.dao.CommissionDocumentDao_Impl;
import hr.obnorix.barapp.model.database.dao.CostCentersDao;
import hr.obnorix.barapp.model.database.dao.CostCentersDao_Impl;
import hr.obnorix.barapp.model.database.dao.DocumentItemDao;
import hr.obnorix.barapp.model.database.dao.DocumentItemDao_Impl;
import hr.obnorix.barapp.model.database.dao.DocumentTypesDao;
import hr.obnorix.barapp.model.database.dao.DocumentTypesDao_Impl;
import hr.obnorix.barapp.model.database.dao.LastLoggedUserDao;
import hr.obnorix.barapp.model.database.dao.LastLoggedUserDao_Impl;
import hr.obnorix.barapp.model.database.dao.ParameterDao;
import hr.obnorix.barapp.model.database.dao.ParameterDao_Impl;
import hr.obnorix.barapp.model.database.dao.PartnersDao;
import hr.obnorix.barapp.model.database.dao.PartnersDao_Impl;
import hr.obnorix.barapp.model.database.dao.PartnersDocumentTypesDao;
import hr.obnorix.barapp.model.database.dao.PartnersDocumentTypesDao_Impl;
import hr.obnorix.barapp.model.database.dao.PartnersLocationsDao;
import hr.obnorix.barapp.model.database.dao.PartnersLocationsDao_Impl;
import hr.obnorix.barapp.model.database.dao.ScanListInsetsDao;
import hr.obnorix.barapp.model.database.dao.ScanListInsetsDao_Impl;
import hr.obnorix.barapp.model.database.dao.ScanListsDao;
import hr.obnorix.barapp.model.database.dao.ScanListsDao_Impl;
import hr.obnorix.barapp.model.database.dao.ScanListsItemsDao;
import hr.obnorix.barapp.model.database.dao.ScanListsItemsDao_Impl;
import hr.obnorix.barapp.model.database.dao.SubstituteArticlesDao;
import hr.obnorix.barapp.model.database.dao.SubstituteArticlesDao_Impl;
import hr.obnorix.barapp.model.database.dao.SurveyGroupDao;
import hr.obnorix.barapp.model.database.dao.SurveyGroupDao_Impl;
import hr.obnorix.barapp.model.database.dao.SurveyHeadDao;
import hr.obnorix.barapp.model.database.dao.SurveyHeadDao_Impl;
import hr.obnorix.barapp.model.database.dao.SurveyOfferedAnswerDao;
import hr.obnorix.barapp.model.database.dao.SurveyOfferedAnswerDao_Impl;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionAttachmentDao;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionAttachmentDao_Impl;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionDao;
import hr.obnorix.barapp.model.database.dao.SurveyQuestionDao_Impl;
import hr.obnorix.barapp.model.database.dao.TerminalDao;
import hr.obnorix.barapp.model.database.dao.TerminalDao_Impl;
import hr.obnorix.barapp.model.database.dao.TransportItemDao;
import hr.obnorix.barapp.model.database.dao.TransportItemDao_Impl;
import hr.obnorix.barapp.model.database.dao.TransportItemTypeDao;
import hr.obnorix.barapp.model.database.dao.TransportItemTypeDao_Impl;
import hr.obnorix.barapp.model.database.dao.UsersDao;
import hr.obnorix.barapp.model.database.dao.UsersDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class: the abstract BarAppRoomDatabase declares the DAO getters, and this
 * class supplies the schema, the open helper, the invalidation tracker and the getter bodies.
 */
@SuppressWarnings("unchecked")
public final class BarAppRoomDatabase_Impl extends BarAppRoomDatabase {
  /**
   * DAO cache fields stay null until their getter first runs. They are volatile so that a getter's
   * first, unlocked null check sees an instance that another thread finished publishing inside the
   * synchronized block.
   */
  private volatile TerminalDao _terminalDao;

  private volatile UsersDao _usersDao;

  private volatile CostCentersDao _costCentersDao;

  private volatile ArticlesDao _articlesDao;

  private volatile ArticlesStockQuantitiesDao _articlesStockQuantitiesDao;

  private volatile ArticlesForScaleDao _articlesForScaleDao;

  private volatile ScanListsDao _scanListsDao;

  private volatile ScanListsItemsDao _scanListsItemsDao;

  private volatile ArticlesCodesDao _articlesCodesDao;

  private volatile ParameterDao _parameterDao;

  private volatile LastLoggedUserDao _lastLoggedUserDao;

  private volatile ScanListInsetsDao _scanListInsetsDao;

  private volatile CommissionDocumentDao _commissionDocumentDao;

  private volatile DocumentItemDao _documentItemDao;

  private volatile SubstituteArticlesDao _substituteArticlesDao;

  private volatile DocumentTypesDao _documentTypesDao;

  private volatile PartnersDao _partnersDao;

  private volatile PartnersLocationsDao _partnersLocationsDao;

  private volatile PartnersDocumentTypesDao _partnersDocumentTypesDao;

  private volatile SurveyHeadDao _surveyHeadDao;

  private volatile SurveyGroupDao _surveyGroupDao;

  private volatile SurveyQuestionDao _surveyQuestionDao;

  private volatile SurveyOfferedAnswerDao _surveyOfferedAnswerDao;

  private volatile SurveyQuestionAttachmentDao _surveyQuestionAttachmentDao;

  private volatile TransportItemDao _transportItemDao;

  private volatile TransportItemTypeDao _transportItemTypeDao;

  /**
   * Room calls this while initialising the database, passing the builder's configuration. The
   * helper it returns opens the file named by configuration.name and routes create, upgrade and
   * open events through the RoomOpenHelper callback built below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 28 goes to the delegate. RoomOpenHelper compares it with the version stored
    // in the file to choose the path: onCreate for a new file, migrations followed by
    // validateMigration, or dropAllTables then createAllTables when destructive fallback is
    // allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(28) {
      // Runs against a database with none of this schema, either a new file or one just emptied by
      // dropAllTables. The tables use IF NOT EXISTS but the CREATE INDEX statements do not, so an
      // index that already exists would make that statement throw and creation would abort.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // terminal has only a nullable autoincrement id, a required userName and an optional
        // integer lastSync, with no indices or foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terminal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userName` TEXT NOT NULL, `lastSync` INTEGER)");
        // username and password are the only required columns. The unique index on the next line
        // rejects a second row that carries an existing username with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `ime` TEXT, `prezime` TEXT, `opis` TEXT, `oib` TEXT, `mailAdresa` TEXT, `telefon` TEXT, `licenca` TEXT, `changePasswordAllowed` TEXT, `algorithm` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_users_username` ON `users` (`username`)");
        // ps and mt are both NOT NULL, and the composite unique index that follows allows one row
        // per (ps, mt) pair. For example, ('01','A') and ('01','B') can coexist, but a second
        // ('01','A') cannot.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cost_centers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ps` TEXT NOT NULL, `mt` TEXT NOT NULL, `nazivPs` TEXT, `nazivMt` TEXT, `isDefault` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_cost_centers_ps_mt` ON `cost_centers` (`ps`, `mt`)");
        // identSifra is the business key other tables point at. articles_stock_quantities.rtKod,
        // articles_for_scale.sifArtNorm, articles_codes.artiklRtKod and
        // substitute_article.artiklRtKod all reference it with ON DELETE CASCADE. Deleting an
        // article therefore removes those rows while foreign keys are on. The four REAL NOT NULL
        // columns must be given on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`articleId` INTEGER PRIMARY KEY AUTOINCREMENT, `identSifra` TEXT NOT NULL, `naziv` TEXT NOT NULL, `kratkiNaziv` TEXT, `osnovnaJMJ` TEXT, `kategorija` TEXT, `tipArtikla` TEXT, `grSifJedMj` TEXT, `kolArtUJmjGr` REAL NOT NULL, `sifJedMjReg` TEXT, `kolArtUJmjReg` REAL NOT NULL, `sifJedMjTr` TEXT, `kolArtUJmjTr` REAL NOT NULL, `brojNaPaleti` REAL NOT NULL, `kolTaraPaketa` REAL, `alertMessage` TEXT)");
        // SQLite accepts a non-primary-key parent column in a foreign key only when a unique index
        // covers it. This index is what makes the four references to identSifra valid; without it,
        // writes to the child tables would fail with a foreign key mismatch error.
        _db.execSQL("CREATE UNIQUE INDEX `index_articles_identSifra` ON `articles` (`identSifra`)");
        // Holds stock and price rows per article code and per ps and mt. Once onOpen enables
        // foreign keys, rtKod must match an existing articles.identSifra at insert time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `articles_stock_quantities` (`articleStockQuantityId` INTEGER PRIMARY KEY AUTOINCREMENT, `rtKod` TEXT NOT NULL, `ps` TEXT NOT NULL, `mt` TEXT NOT NULL, `kolicina` REAL, `kolSlobodna` REAL, `kategorijaArtikla` TEXT, `cijena` REAL, `vpCijena` REAL, `mpCijena` REAL, `mpCijenaSPN` REAL, `customCijenaLabel` TEXT, `customCijena` REAL, `skladisneLokacije` TEXT, FOREIGN KEY(`rtKod`) REFERENCES `articles`(`identSifra`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // kategorijaArtikla is nullable, and SQLite treats NULLs as distinct inside a unique
        // index. Two rows with the same rtKod, ps and mt and a null category therefore do not
        // collide; only rows with equal non-null categories do.
        _db.execSQL("CREATE UNIQUE INDEX `index_articles_stock_quantities_rtKod_ps_mt_kategorijaArtikla` ON `articles_stock_quantities` (`rtKod`, `ps`, `mt`, `kategorijaArtikla`)");
        // Cascades from articles through sifArtNorm. The unique index on the next line limits the
        // table to one row per sifArtNorm, so each article has at most one scale entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `articles_for_scale` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sifArtNorm` TEXT NOT NULL, `sifArtSast` TEXT NOT NULL, `pretvornik` REAL, `masaPuneBoce` REAL, `masaPrazneBoce` REAL, `brDecZaKolicinu` INTEGER, FOREIGN KEY(`sifArtNorm`) REFERENCES `articles`(`identSifra`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_articles_for_scale_sifArtNorm` ON `articles_for_scale` (`sifArtNorm`)");
        // Parent of scan_lists_items, scan_list_inset and transport_items, all of which cascade on
        // its integer id. naziv, ps, mt and vrijeme are required, and the index that follows keeps
        // naziv unique within one ps and mt pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_lists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `naziv` TEXT NOT NULL, `ps` TEXT NOT NULL, `mt` TEXT NOT NULL, `regal` TEXT, `appDokumenta` TEXT, `tipDokumenta` TEXT, `idDokumenta` INTEGER, `obradeno` TEXT, `komentar` TEXT, `user` TEXT, `vrijeme` INTEGER NOT NULL, `actionCode` TEXT, `zavrsnaObrada` TEXT, `tiskanje` TEXT, `sifVrste` TEXT, `sifPartnera` TEXT, `sifLokacije` TEXT, `upisEmail` TEXT, `obavezanPotpis` TEXT, `sifNacPla` TEXT, `idEcrTransakcije` INTEGER, `brOrigDok` TEXT, `documentDate` INTEGER, `documentDeliveryDate` INTEGER, `scanListHeadType` INTEGER)");
        _db.execSQL("CREATE UNIQUE INDEX `index_scan_lists_naziv_ps_mt` ON `scan_lists` (`naziv`, `ps`, `mt`)");
        // idListe is nullable, so an item row can exist without a list. SQLite skips the foreign
        // key check for a NULL child key, and such rows are not reached by the cascade from
        // scan_lists. kod and tipUpisa are the only required text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_lists_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idListe` INTEGER, `kod` TEXT NOT NULL, `kolicina` REAL, `osnovnaJMJ` TEXT, `rbr` INTEGER, `tipUpisa` TEXT NOT NULL, `tipUpisaKolicine` TEXT, `identSifra` TEXT, `identKolicina` REAL, `brojPaketa` REAL, `lot` TEXT, `nazivArtikla` TEXT, `idStavke` INTEGER, `datumProizvodnje` INTEGER, `datumIsteka` INTEGER, `komentar` TEXT, `user` TEXT, `vrijeme` INTEGER, `obradjeno` TEXT, `kolicinaBruto` REAL, `kolicinaTara` REAL, `izvaganaMasa` REAL, `sifArtNorm` TEXT, `cijena` REAL, `vpCijena` REAL, `mpCijena` REAL, `nabCijenaStavkeDok` REAL, `faktCijenaStavkeDok` REAL, `transportItemId` INTEGER, `transportItemLabel` TEXT, `isTransportItemPalletDelivery` TEXT, `transportItemEmptyMass` REAL, `attribute01` TEXT, `attribute02` TEXT, `attribute03` TEXT, `attribute04` TEXT, `attribute05` TEXT, FOREIGN KEY(`idListe`) REFERENCES `scan_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // idListe and rbr are both nullable, and NULLs are distinct in a unique index, so the rule
        // binds only rows with both values set. For example, list 5 can hold one item with rbr 1
        // but any number of items with a null rbr.
        _db.execSQL("CREATE UNIQUE INDEX `index_scan_lists_items_idListe_rbr` ON `scan_lists_items` (`idListe`, `rbr`)");
        // Maps code strings to article codes. kolicinaJedinica is required, and deleting the
        // article cascades to its rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `articles_codes` (`articleCodeId` INTEGER PRIMARY KEY AUTOINCREMENT, `eanKod` TEXT NOT NULL, `artiklRtKod` TEXT NOT NULL, `kolicinaJedinica` REAL NOT NULL, `osnovniEan` TEXT, FOREIGN KEY(`artiklRtKod`) REFERENCES `articles`(`identSifra`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The same eanKod may appear under different articles, but each (eanKod, artiklRtKod) pair
        // may appear only once.
        _db.execSQL("CREATE UNIQUE INDEX `index_articles_codes_eanKod_artiklRtKod` ON `articles_codes` (`eanKod`, `artiklRtKod`)");
        // A non-unique index on artiklRtKod alone. The composite index above cannot serve lookups
        // by artiklRtKod because that column is not its leading column. This index also lets the
        // cascade from articles find child rows without a full scan.
        _db.execSQL("CREATE  INDEX `index_articles_codes_artiklRtKod` ON `articles_codes` (`artiklRtKod`)");
        // Every column except id is nullable TEXT, so values of any kind are stored here as
        // strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parameter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idUredjaja` TEXT, `app` TEXT, `korisnik` TEXT, `ps` TEXT, `mt` TEXT, `punkt` TEXT, `parametar` TEXT, `vrijednost` TEXT, `tip` TEXT, `naziv` TEXT, `hint` TEXT, `headerType` TEXT)");
        // A seven-column unique key. Because every key column is nullable and NULLs never compare
        // equal in a unique index, a row with any null key part never conflicts. Uniqueness holds
        // only for fully populated keys.
        _db.execSQL("CREATE UNIQUE INDEX `index_parameter_idUredjaja_app_korisnik_ps_mt_punkt_parametar` ON `parameter` (`idUredjaja`, `app`, `korisnik`, `ps`, `mt`, `punkt`, `parametar`)");
        // Apart from the autoincrement id there is no unique index, so the schema itself places no
        // limit on how many rows this table holds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lastLoggedUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `nazivKorisnika` TEXT, `oib` TEXT, `sifDefaulta` TEXT, `mailAdresa` TEXT, `bazniKorisnik` TEXT)");
        // Attachments of a scan list, stored as bytes in prilog. Unlike in scan_lists_items,
        // idListe and rbr are required here, so the unique (idListe, rbr) index on the next line
        // applies to every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_list_inset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idListe` INTEGER NOT NULL, `rbr` INTEGER NOT NULL, `prilog` BLOB, `tipPriloga` TEXT NOT NULL, `komentar` TEXT, `korisnik` TEXT, `vrijeme` INTEGER, FOREIGN KEY(`idListe`) REFERENCES `scan_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_scan_list_inset_idListe_rbr` ON `scan_list_inset` (`idListe`, `rbr`)");
        // id is the primary key, declared NOT NULL without AUTOINCREMENT, and it is the column
        // document_item.idDokZag references. Most of the remaining columns are optional TEXT flags
        // and settings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commission_document` (`id` INTEGER NOT NULL, `brojIspis` TEXT, `vd` TEXT, `datum` TEXT, `vrijeme` TEXT, `operater` TEXT, `broj` INTEGER, `partner` TEXT, `sjediste` TEXT, `prijemnoMt` TEXT, `origBr` TEXT, `narudzba` TEXT, `intBr` TEXT, `datIsporuke` TEXT, `vrijemeIsporuke` TEXT, `prioritet` INTEGER, `komentar1` TEXT, `komentar2` TEXT, `komentar3` TEXT, `dopustZamjenaIdent` TEXT, `dopustTipoviUpisa` TEXT, `dopustZavrsnaObrada` TEXT, `dopustTiskanje` TEXT, `maxKolicina` TEXT, `defaultZavrsnaObrada` TEXT, `defaultTiskanje` TEXT, `commissioningType` TEXT, `dopustUpisOrigDok` TEXT, `obavezanUpisOrigDok` TEXT, `dopustRazlicitaKol` TEXT, `dopustSpojDok` TEXT, `dopustPotvrdiDokument` TEXT, `showCheckmark` TEXT, `allowFreeScanning` TEXT, `signatureRequired` TEXT, `totalAmountType` TEXT, `contentQrCode` TEXT, `mandatoryTransportItem` TEXT, `mandatoryGrossQuantityAndMass` TEXT, PRIMARY KEY(`id`))");
        // The primary key is already unique, but this index is also listed in validateMigration,
        // so removing it here alone would fail that check after a migration.
        _db.execSQL("CREATE UNIQUE INDEX `index_commission_document_id` ON `commission_document` (`id`)");
        // Items of a commission document. idDokZag, rbrStavke, identSifra and opis are required,
        // and deleting a commission_document row cascades to its items.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_item` (`id` INTEGER, `idDokZag` INTEGER NOT NULL, `rbrStavke` INTEGER NOT NULL, `identSifra` TEXT NOT NULL, `eanKod` TEXT, `opis` TEXT NOT NULL, `kratkiOpis` TEXT, `dodatneInfo` TEXT, `lot` TEXT, `sifJedMj` TEXT, `kolicina` REAL, `mpc` REAL, `vpc` REAL, `nabCijena` REAL, `faktCijena` REAL, `komentar` TEXT, `stockQuantity` REAL, `showStockQuantity` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`idDokZag`) REFERENCES `commission_document`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both key columns are NOT NULL, so a document holds at most one item per rbrStavke, with
        // no NULL exception as in scan_lists_items.
        _db.execSQL("CREATE UNIQUE INDEX `index_document_item_idDokZag_rbrStavke` ON `document_item` (`idDokZag`, `rbrStavke`)");
        // Substitute codes with a required quantity per article. The table has the same shape as
        // articles_codes, with the same cascade and the same pair of indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `substitute_article` (`substituteArticleId` INTEGER PRIMARY KEY AUTOINCREMENT, `substituteArticleCode` TEXT NOT NULL, `artiklRtKod` TEXT NOT NULL, `substituteQuantity` REAL NOT NULL, FOREIGN KEY(`artiklRtKod`) REFERENCES `articles`(`identSifra`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_substitute_article_substituteArticleCode_artiklRtKod` ON `substitute_article` (`substituteArticleCode`, `artiklRtKod`)");
        _db.execSQL("CREATE  INDEX `index_substitute_article_artiklRtKod` ON `substitute_article` (`artiklRtKod`)");
        // sifVrste is unique (next line), but no table declares a foreign key to it;
        // partners_document_types.sifVrste is plain text with no link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sifVrste` TEXT NOT NULL, `opis` TEXT NOT NULL, `tipDokumenta` TEXT NOT NULL, `vrstaPartnera` TEXT NOT NULL, `obavezanPotpis` TEXT, `isDefault` TEXT, `uploadOptions` TEXT, `dfltSifPartnera` TEXT, `dfltSifLokacije` TEXT, `dopustUpisDatDok` TEXT, `dopustUpisDatOtpr` TEXT, `dokVdObavezanPartner` TEXT, `upisEmail` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_document_types_sifVrste` ON `document_types` (`sifVrste`)");
        // sifPartnera carries the unique index that lets partners_locations and
        // partners_document_types reference it. The address, postal and country columns are NOT
        // NULL, so inserts must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sifPartnera` TEXT NOT NULL, `opis` TEXT NOT NULL, `vrstaPartnera` TEXT NOT NULL, `adresa` TEXT NOT NULL, `sifPoste` INTEGER NOT NULL, `opisSifPoste` TEXT NOT NULL, `sifDrzave` TEXT NOT NULL, `opisSifDrzave` TEXT NOT NULL, `oib` TEXT, `gln` TEXT, `email` TEXT, `telefon` TEXT, `puniNaziv` TEXT, `odgovornaOsoba` TEXT, `obavezanCjenik` TEXT NOT NULL, `obaveznaLokacija` TEXT NOT NULL, `vrijemeZadnjeSink` INTEGER)");
        _db.execSQL("CREATE UNIQUE INDEX `index_partners_sifPartnera` ON `partners` (`sifPartnera`)");
        // Cascades from partners on sifPartnera. The unique index on the next line allows one row
        // per location code within a partner, though two partners may share a location code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sifPartnera` TEXT NOT NULL, `sifLokacije` TEXT NOT NULL, `opis` TEXT NOT NULL, `vrstaLokacije` TEXT NOT NULL, `adresa` TEXT NOT NULL, `sifPoste` INTEGER NOT NULL, `opisSifPoste` TEXT NOT NULL, `sifDrzave` TEXT NOT NULL, `opisSifDrzave` TEXT NOT NULL, `gln` TEXT, `email` TEXT, `telefon` TEXT, `odgovornaOsoba` TEXT, FOREIGN KEY(`sifPartnera`) REFERENCES `partners`(`sifPartnera`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_partners_locations_sifPartnera_sifLokacije` ON `partners_locations` (`sifPartnera`, `sifLokacije`)");
        // Pairs a partner code with a document type code. Each pair is unique, and removing the
        // partner removes its rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners_document_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sifPartnera` TEXT NOT NULL, `sifVrste` TEXT NOT NULL, FOREIGN KEY(`sifPartnera`) REFERENCES `partners`(`sifPartnera`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_partners_document_types_sifPartnera_sifVrste` ON `partners_document_types` (`sifPartnera`, `sifVrste`)");
        // Has two identifiers: localId, the autoincrement primary key, and id, a required value
        // kept unique by its own index. survey_group references id rather than localId, so a head
        // must be stored with its id before groups that point to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_head` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `type` TEXT, `kind` TEXT, `description` TEXT, `ps` TEXT, `mt` TEXT, `oMt` TEXT, `partnerCode` TEXT, `oPartnerCode` TEXT, `locationCode` TEXT, `date` TEXT, `year` INTEGER, `num` INTEGER, `mark` TEXT, `status` TEXT, `user` TEXT, `deviceId` INTEGER, `startDate` TEXT, `endDate` TEXT, `comment` TEXT, `operatorCode` TEXT, `time` TEXT, `surveyCode` TEXT)");
        // localId is already unique as the INTEGER PRIMARY KEY; this index is part of the
        // structure validateMigration expects.
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_head_localId` ON `survey_head` (`localId`)");
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_head_id` ON `survey_head` (`id`)");
        // Links to survey_head.id through surveyId with cascade. Its own id is unique and is the
        // key that survey_question.groupId points at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_group` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `rbr` INTEGER NOT NULL, `description` TEXT, `comment` TEXT, FOREIGN KEY(`surveyId`) REFERENCES `survey_head`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_group_localId` ON `survey_group` (`localId`)");
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_group_id` ON `survey_group` (`id`)");
        // A non-unique index for finding the groups of a survey, which also serves the cascade
        // when a head is deleted.
        _db.execSQL("CREATE  INDEX `index_survey_group_surveyId` ON `survey_group` (`surveyId`)");
        // groupId references survey_group.id with cascade; surveyId is stored but has no foreign
        // key. Deleting a head therefore cascades to its groups, from there to their questions,
        // and on to offered answers and attachments.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_question` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `rbr` INTEGER NOT NULL, `text` TEXT, `answerRequired` TEXT, `answerFromList` TEXT, `insetRequired` TEXT, `answerType` TEXT, `insetType` TEXT, `answerC` TEXT, `answerN` REAL, `answerD` TEXT, `maxInsetSize` TEXT, `maxInsetResolution` TEXT, `maxInsetsSize` TEXT, `attachmentUploadMethod` TEXT, `comment` TEXT, FOREIGN KEY(`groupId`) REFERENCES `survey_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_question_localId` ON `survey_question` (`localId`)");
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_question_id` ON `survey_question` (`id`)");
        _db.execSQL("CREATE  INDEX `index_survey_question_groupId` ON `survey_question` (`groupId`)");
        // id is nullable and has no unique index, so only localId identifies a row. questionId
        // references survey_question.id with cascade, while groupId and surveyId are required but
        // have no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_offered_answer` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `questionId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `rbr` INTEGER NOT NULL, `answerC` TEXT, `answerN` REAL, `answerD` TEXT, `description` TEXT, FOREIGN KEY(`questionId`) REFERENCES `survey_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_offered_answer_localId` ON `survey_offered_answer` (`localId`)");
        _db.execSQL("CREATE  INDEX `index_survey_offered_answer_questionId` ON `survey_offered_answer` (`questionId`)");
        // Besides the primary key, only surveyQuestionId and size are required; both the BLOB
        // column attachmentByteArray and the path column are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_question_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `surveyQuestionId` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `format` TEXT, `attachmentByteArray` BLOB, `path` TEXT, `size` INTEGER NOT NULL, `maxResolution` TEXT, `maxSize` TEXT, `comment` TEXT, `user` TEXT, `time` INTEGER, FOREIGN KEY(`surveyQuestionId`) REFERENCES `survey_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // name is nullable, so several unnamed attachments under one question do not collide,
        // while named attachments are unique per question.
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_question_attachment_surveyQuestionId_name` ON `survey_question_attachment` (`surveyQuestionId`, `name`)");
        // A non-unique index for lookups of a question's attachments by type.
        _db.execSQL("CREATE  INDEX `index_survey_question_attachment_surveyQuestionId_type` ON `survey_question_attachment` (`surveyQuestionId`, `type`)");
        // A stand-alone reference table with no foreign keys in either direction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transport_item_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `sn` INTEGER, `name` TEXT, `dfltMass` REAL, `palletDelivery` TEXT)");
        // A unique index on the primary key column, kept because validateMigration expects it.
        _db.execSQL("CREATE UNIQUE INDEX `index_transport_item_types_id` ON `transport_item_types` (`id`)");
        // Cascades from scan_lists through listId, which is nullable. A row with a null listId
        // belongs to no list and is not reached by the cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transport_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sn` INTEGER, `code` TEXT, `name` TEXT, `palletDelivery` TEXT, `listId` INTEGER, `emptyMass` REAL, `finalMass` REAL, `startTime` INTEGER, `endTime` INTEGER, FOREIGN KEY(`listId`) REFERENCES `scan_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite non-unique index suits queries that filter on a list and then on
        // finalMass.
        _db.execSQL("CREATE  INDEX `index_transport_items_listId_finalMass` ON `transport_items` (`listId`, `finalMass`)");
        // Each sn may appear once per list, but only when both listId and sn are non-null.
        _db.execSQL("CREATE UNIQUE INDEX `index_transport_items_listId_sn` ON `transport_items` (`listId`, `sn`)");
        // An FTS4 virtual table for full-text search over article code and names. SQLite keeps its
        // rows in the article_search_content shadow table, which createInvalidationTracker maps it
        // to. Nothing here links it to articles, so it holds only what is written to it directly.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `article_search` USING FTS4(`identSifra` TEXT, `naziv` TEXT, `kratkiNaziv` TEXT)");
        // Bookkeeping table: the row written next stores the schema identity string.
        // RoomOpenHelper reads it back on later opens and compares it with the first string passed
        // to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under the fixed key keeps a single row, so running creation again
        // overwrites the identity instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30b3744b34812619c87ea8b62355f47a')");
      }

      // Removes every table listed in createAllTables, so that function can run again, including
      // its index statements. Indices go with their tables, and room_master_table stays. If
      // foreign keys are on, SQLite first does an implicit DELETE on each dropped table, which
      // fires the cascades into children not yet dropped.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `terminal`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `cost_centers`");
        _db.execSQL("DROP TABLE IF EXISTS `articles`");
        _db.execSQL("DROP TABLE IF EXISTS `articles_stock_quantities`");
        _db.execSQL("DROP TABLE IF EXISTS `articles_for_scale`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_lists`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_lists_items`");
        _db.execSQL("DROP TABLE IF EXISTS `articles_codes`");
        _db.execSQL("DROP TABLE IF EXISTS `parameter`");
        _db.execSQL("DROP TABLE IF EXISTS `lastLoggedUser`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_list_inset`");
        _db.execSQL("DROP TABLE IF EXISTS `commission_document`");
        _db.execSQL("DROP TABLE IF EXISTS `document_item`");
        _db.execSQL("DROP TABLE IF EXISTS `substitute_article`");
        _db.execSQL("DROP TABLE IF EXISTS `document_types`");
        _db.execSQL("DROP TABLE IF EXISTS `partners`");
        _db.execSQL("DROP TABLE IF EXISTS `partners_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `partners_document_types`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_head`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_group`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_question`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_offered_answer`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_question_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `transport_item_types`");
        _db.execSQL("DROP TABLE IF EXISTS `transport_items`");
        // Dropping the FTS4 table also drops its shadow tables, including article_search_content.
        _db.execSQL("DROP TABLE IF EXISTS `article_search`");
      }

      // Runs once after createAllTables on a new file. mCallbacks holds the callbacks given to the
      // database builder and is null when none were added, hence the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once, and the callbacks run in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so the tracker setup and the callbacks below run with the
        // base class already holding this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection, so later writes to the tables
        // named in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before the migrations run, removes any FTS synchronisation triggers Room placed in the
      // file, so that migration SQL does not fire them while tables are reshaped.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after migrations to confirm the upgraded file matches this schema. For every table
      // it builds the expected TableInfo (columns with type, NOT NULL flag and primary-key
      // position, plus foreign keys and indices) and reads the live one with TableInfo.read. It
      // throws IllegalStateException on the first mismatch, which stops the open. A schema change
      // needs matching edits in createAllTables, here and in a migration.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column(name, type, notNull, primaryKeyPosition): position 1 marks the single primary-key
        // column and 0 marks a non-key column.
        final HashMap<String, TableInfo.Column> _columnsTerminal = new HashMap<String, TableInfo.Column>(3);
        _columnsTerminal.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTerminal.put("userName", new TableInfo.Column("userName", "TEXT", true, 0));
        _columnsTerminal.put("lastSync", new TableInfo.Column("lastSync", "INTEGER", false, 0));
        // Empty sets still take part in the comparison, so a live terminal table carrying a
        // foreign key it should not have fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerminal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerminal = new TableInfo("terminal", _columnsTerminal, _foreignKeysTerminal, _indicesTerminal);
        final TableInfo _existingTerminal = TableInfo.read(_db, "terminal");
        // A mismatch throws at once, so tables after the first bad one are not checked. The
        // message prints the expected and found descriptions side by side.
        if (!_infoTerminal.equals(_existingTerminal)) {
          throw new IllegalStateException("Migration didn't properly handle terminal(hr.obnorix.barapp.model.database.entities.TerminalDb).\n"
                  + " Expected:\n" + _infoTerminal + "\n"
                  + " Found:\n" + _existingTerminal);
        }
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(12);
        // id is nullable with key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT without
        // NOT NULL in createAllTables.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", true, 0));
        _columnsUsers.put("password", new TableInfo.Column("password", "TEXT", true, 0));
        _columnsUsers.put("ime", new TableInfo.Column("ime", "TEXT", false, 0));
        _columnsUsers.put("prezime", new TableInfo.Column("prezime", "TEXT", false, 0));
        _columnsUsers.put("opis", new TableInfo.Column("opis", "TEXT", false, 0));
        _columnsUsers.put("oib", new TableInfo.Column("oib", "TEXT", false, 0));
        _columnsUsers.put("mailAdresa", new TableInfo.Column("mailAdresa", "TEXT", false, 0));
        _columnsUsers.put("telefon", new TableInfo.Column("telefon", "TEXT", false, 0));
        _columnsUsers.put("licenca", new TableInfo.Column("licenca", "TEXT", false, 0));
        _columnsUsers.put("changePasswordAllowed", new TableInfo.Column("changePasswordAllowed", "TEXT", false, 0));
        _columnsUsers.put("algorithm", new TableInfo.Column("algorithm", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        // Index(name, unique, columns): the name, uniqueness and column list must all match the
        // live index, so renaming index_users_username in createAllTables alone would fail this
        // check after an upgrade.
        _indicesUsers.add(new TableInfo.Index("index_users_username", true, Arrays.asList("username")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(hr.obnorix.barapp.model.database.entities.UserDb).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsCostCenters = new HashMap<String, TableInfo.Column>(6);
        _columnsCostCenters.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCostCenters.put("ps", new TableInfo.Column("ps", "TEXT", true, 0));
        _columnsCostCenters.put("mt", new TableInfo.Column("mt", "TEXT", true, 0));
        _columnsCostCenters.put("nazivPs", new TableInfo.Column("nazivPs", "TEXT", false, 0));
        _columnsCostCenters.put("nazivMt", new TableInfo.Column("nazivMt", "TEXT", false, 0));
        _columnsCostCenters.put("isDefault", new TableInfo.Column("isDefault", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCostCenters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCostCenters = new HashSet<TableInfo.Index>(1);
        // Column order is part of the index description, so a live index on (mt, ps) would not
        // match this (ps, mt) entry.
        _indicesCostCenters.add(new TableInfo.Index("index_cost_centers_ps_mt", true, Arrays.asList("ps", "mt")));
        final TableInfo _infoCostCenters = new TableInfo("cost_centers", _columnsCostCenters, _foreignKeysCostCenters, _indicesCostCenters);
        final TableInfo _existingCostCenters = TableInfo.read(_db, "cost_centers");
        if (!_infoCostCenters.equals(_existingCostCenters)) {
          throw new IllegalStateException("Migration didn't properly handle cost_centers(hr.obnorix.barapp.model.database.entities.CostCenterDb).\n"
                  + " Expected:\n" + _infoCostCenters + "\n"
                  + " Found:\n" + _existingCostCenters);
        }
        final HashMap<String, TableInfo.Column> _columnsArticles = new HashMap<String, TableInfo.Column>(16);
        _columnsArticles.put("articleId", new TableInfo.Column("articleId", "INTEGER", false, 1));
        _columnsArticles.put("identSifra", new TableInfo.Column("identSifra", "TEXT", true, 0));
        _columnsArticles.put("naziv", new TableInfo.Column("naziv", "TEXT", true, 0));
        _columnsArticles.put("kratkiNaziv", new TableInfo.Column("kratkiNaziv", "TEXT", false, 0));
        _columnsArticles.put("osnovnaJMJ", new TableInfo.Column("osnovnaJMJ", "TEXT", false, 0));
        _columnsArticles.put("kategorija", new TableInfo.Column("kategorija", "TEXT", false, 0));
        _columnsArticles.put("tipArtikla", new TableInfo.Column("tipArtikla", "TEXT", false, 0));
        _columnsArticles.put("grSifJedMj", new TableInfo.Column("grSifJedMj", "TEXT", false, 0));
        // notNull true mirrors REAL NOT NULL. A migration that recreated kolArtUJmjGr without NOT
        // NULL would fail here even though the column exists.
        _columnsArticles.put("kolArtUJmjGr", new TableInfo.Column("kolArtUJmjGr", "REAL", true, 0));
        _columnsArticles.put("sifJedMjReg", new TableInfo.Column("sifJedMjReg", "TEXT", false, 0));
        _columnsArticles.put("kolArtUJmjReg", new TableInfo.Column("kolArtUJmjReg", "REAL", true, 0));
        _columnsArticles.put("sifJedMjTr", new TableInfo.Column("sifJedMjTr", "TEXT", false, 0));
        _columnsArticles.put("kolArtUJmjTr", new TableInfo.Column("kolArtUJmjTr", "REAL", true, 0));
        _columnsArticles.put("brojNaPaleti", new TableInfo.Column("brojNaPaleti", "REAL", true, 0));
        _columnsArticles.put("kolTaraPaketa", new TableInfo.Column("kolTaraPaketa", "REAL", false, 0));
        _columnsArticles.put("alertMessage", new TableInfo.Column("alertMessage", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticles = new HashSet<TableInfo.Index>(1);
        _indicesArticles.add(new TableInfo.Index("index_articles_identSifra", true, Arrays.asList("identSifra")));
        final TableInfo _infoArticles = new TableInfo("articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
        final TableInfo _existingArticles = TableInfo.read(_db, "articles");
        if (!_infoArticles.equals(_existingArticles)) {
          throw new IllegalStateException("Migration didn't properly handle articles(hr.obnorix.barapp.model.database.entities.ArticleDb).\n"
                  + " Expected:\n" + _infoArticles + "\n"
                  + " Found:\n" + _existingArticles);
        }
        final HashMap<String, TableInfo.Column> _columnsArticlesStockQuantities = new HashMap<String, TableInfo.Column>(14);
        _columnsArticlesStockQuantities.put("articleStockQuantityId", new TableInfo.Column("articleStockQuantityId", "INTEGER", false, 1));
        _columnsArticlesStockQuantities.put("rtKod", new TableInfo.Column("rtKod", "TEXT", true, 0));
        _columnsArticlesStockQuantities.put("ps", new TableInfo.Column("ps", "TEXT", true, 0));
        _columnsArticlesStockQuantities.put("mt", new TableInfo.Column("mt", "TEXT", true, 0));
        _columnsArticlesStockQuantities.put("kolicina", new TableInfo.Column("kolicina", "REAL", false, 0));
        _columnsArticlesStockQuantities.put("kolSlobodna", new TableInfo.Column("kolSlobodna", "REAL", false, 0));
        _columnsArticlesStockQuantities.put("kategorijaArtikla", new TableInfo.Column("kategorijaArtikla", "TEXT", false, 0));
        _columnsArticlesStockQuantities.put("cijena", new TableInfo.Column("cijena", "REAL", false, 0));
        _columnsArticlesStockQuantities.put("vpCijena", new TableInfo.Column("vpCijena", "REAL", false, 0));
        _columnsArticlesStockQuantities.put("mpCijena", new TableInfo.Column("mpCijena", "REAL", false, 0));
        _columnsArticlesStockQuantities.put("mpCijenaSPN", new TableInfo.Column("mpCijenaSPN", "REAL", false, 0));
        _columnsArticlesStockQuantities.put("customCijenaLabel", new TableInfo.Column("customCijenaLabel", "TEXT", false, 0));
        _columnsArticlesStockQuantities.put("customCijena", new TableInfo.Column("customCijena", "REAL", false, 0));
        _columnsArticlesStockQuantities.put("skladisneLokacije", new TableInfo.Column("skladisneLokacije", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticlesStockQuantities = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey(referenceTable, onDelete, onUpdate, columns, referenceColumns): CASCADE on
        // delete and NO ACTION on update, the same clause the CREATE statement declares.
        _foreignKeysArticlesStockQuantities.add(new TableInfo.ForeignKey("articles", "CASCADE", "NO ACTION", Arrays.asList("rtKod"), Arrays.asList("identSifra")));
        final HashSet<TableInfo.Index> _indicesArticlesStockQuantities = new HashSet<TableInfo.Index>(1);
        // The four-column key in the same order as the CREATE INDEX statement, with nullable
        // kategorijaArtikla last.
        _indicesArticlesStockQuantities.add(new TableInfo.Index("index_articles_stock_quantities_rtKod_ps_mt_kategorijaArtikla", true, Arrays.asList("rtKod", "ps", "mt", "kategorijaArtikla")));
        final TableInfo _infoArticlesStockQuantities = new TableInfo("articles_stock_quantities", _columnsArticlesStockQuantities, _foreignKeysArticlesStockQuantities, _indicesArticlesStockQuantities);
        final TableInfo _existingArticlesStockQuantities = TableInfo.read(_db, "articles_stock_quantities");
        if (!_infoArticlesStockQuantities.equals(_existingArticlesStockQuantities)) {
          throw new IllegalStateException("Migration didn't properly handle articles_stock_quantities(hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb).\n"
                  + " Expected:\n" + _infoArticlesStockQuantities + "\n"
                  + " Found:\n" + _existingArticlesStockQuantities);
        }
        final HashMap<String, TableInfo.Column> _columnsArticlesForScale = new HashMap<String, TableInfo.Column>(7);
        _columnsArticlesForScale.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsArticlesForScale.put("sifArtNorm", new TableInfo.Column("sifArtNorm", "TEXT", true, 0));
        _columnsArticlesForScale.put("sifArtSast", new TableInfo.Column("sifArtSast", "TEXT", true, 0));
        _columnsArticlesForScale.put("pretvornik", new TableInfo.Column("pretvornik", "REAL", false, 0));
        _columnsArticlesForScale.put("masaPuneBoce", new TableInfo.Column("masaPuneBoce", "REAL", false, 0));
        _columnsArticlesForScale.put("masaPrazneBoce", new TableInfo.Column("masaPrazneBoce", "REAL", false, 0));
        _columnsArticlesForScale.put("brDecZaKolicinu", new TableInfo.Column("brDecZaKolicinu", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticlesForScale = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticlesForScale.add(new TableInfo.ForeignKey("articles", "CASCADE", "NO ACTION", Arrays.asList("sifArtNorm"), Arrays.asList("identSifra")));
        final HashSet<TableInfo.Index> _indicesArticlesForScale = new HashSet<TableInfo.Index>(1);
        _indicesArticlesForScale.add(new TableInfo.Index("index_articles_for_scale_sifArtNorm", true, Arrays.asList("sifArtNorm")));
        final TableInfo _infoArticlesForScale = new TableInfo("articles_for_scale", _columnsArticlesForScale, _foreignKeysArticlesForScale, _indicesArticlesForScale);
        final TableInfo _existingArticlesForScale = TableInfo.read(_db, "articles_for_scale");
        if (!_infoArticlesForScale.equals(_existingArticlesForScale)) {
          throw new IllegalStateException("Migration didn't properly handle articles_for_scale(hr.obnorix.barapp.model.database.entities.ArticleForScaleDb).\n"
                  + " Expected:\n" + _infoArticlesForScale + "\n"
                  + " Found:\n" + _existingArticlesForScale);
        }
        // The capacity hints only size the maps and have no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsScanLists = new HashMap<String, TableInfo.Column>(26);
        _columnsScanLists.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsScanLists.put("naziv", new TableInfo.Column("naziv", "TEXT", true, 0));
        _columnsScanLists.put("ps", new TableInfo.Column("ps", "TEXT", true, 0));
        _columnsScanLists.put("mt", new TableInfo.Column("mt", "TEXT", true, 0));
        _columnsScanLists.put("regal", new TableInfo.Column("regal", "TEXT", false, 0));
        _columnsScanLists.put("appDokumenta", new TableInfo.Column("appDokumenta", "TEXT", false, 0));
        _columnsScanLists.put("tipDokumenta", new TableInfo.Column("tipDokumenta", "TEXT", false, 0));
        _columnsScanLists.put("idDokumenta", new TableInfo.Column("idDokumenta", "INTEGER", false, 0));
        _columnsScanLists.put("obradeno", new TableInfo.Column("obradeno", "TEXT", false, 0));
        _columnsScanLists.put("komentar", new TableInfo.Column("komentar", "TEXT", false, 0));
        _columnsScanLists.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        // vrijeme is the only required INTEGER column in scan_lists, matching INTEGER NOT NULL in
        // its CREATE statement.
        _columnsScanLists.put("vrijeme", new TableInfo.Column("vrijeme", "INTEGER", true, 0));
        _columnsScanLists.put("actionCode", new TableInfo.Column("actionCode", "TEXT", false, 0));
        _columnsScanLists.put("zavrsnaObrada", new TableInfo.Column("zavrsnaObrada", "TEXT", false, 0));
        _columnsScanLists.put("tiskanje", new TableInfo.Column("tiskanje", "TEXT", false, 0));
        _columnsScanLists.put("sifVrste", new TableInfo.Column("sifVrste", "TEXT", false, 0));
        _columnsScanLists.put("sifPartnera", new TableInfo.Column("sifPartnera", "TEXT", false, 0));
        _columnsScanLists.put("sifLokacije", new TableInfo.Column("sifLokacije", "TEXT", false, 0));
        _columnsScanLists.put("upisEmail", new TableInfo.Column("upisEmail", "TEXT", false, 0));
        _columnsScanLists.put("obavezanPotpis", new TableInfo.Column("obavezanPotpis", "TEXT", false, 0));
        _columnsScanLists.put("sifNacPla", new TableInfo.Column("sifNacPla", "TEXT", false, 0));
        _columnsScanLists.put("idEcrTransakcije", new TableInfo.Column("idEcrTransakcije", "INTEGER", false, 0));
        _columnsScanLists.put("brOrigDok", new TableInfo.Column("brOrigDok", "TEXT", false, 0));
        _columnsScanLists.put("documentDate", new TableInfo.Column("documentDate", "INTEGER", false, 0));
        _columnsScanLists.put("documentDeliveryDate", new TableInfo.Column("documentDeliveryDate", "INTEGER", false, 0));
        _columnsScanLists.put("scanListHeadType", new TableInfo.Column("scanListHeadType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanLists = new HashSet<TableInfo.Index>(1);
        _indicesScanLists.add(new TableInfo.Index("index_scan_lists_naziv_ps_mt", true, Arrays.asList("naziv", "ps", "mt")));
        final TableInfo _infoScanLists = new TableInfo("scan_lists", _columnsScanLists, _foreignKeysScanLists, _indicesScanLists);
        final TableInfo _existingScanLists = TableInfo.read(_db, "scan_lists");
        if (!_infoScanLists.equals(_existingScanLists)) {
          throw new IllegalStateException("Migration didn't properly handle scan_lists(hr.obnorix.barapp.model.database.entities.ScanListHeadDb).\n"
                  + " Expected:\n" + _infoScanLists + "\n"
                  + " Found:\n" + _existingScanLists);
        }
        final HashMap<String, TableInfo.Column> _columnsScanListsItems = new HashMap<String, TableInfo.Column>(38);
        _columnsScanListsItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // idListe is nullable here, which is what allows items without a list, as described at the
        // table's CREATE statement.
        _columnsScanListsItems.put("idListe", new TableInfo.Column("idListe", "INTEGER", false, 0));
        _columnsScanListsItems.put("kod", new TableInfo.Column("kod", "TEXT", true, 0));
        _columnsScanListsItems.put("kolicina", new TableInfo.Column("kolicina", "REAL", false, 0));
        _columnsScanListsItems.put("osnovnaJMJ", new TableInfo.Column("osnovnaJMJ", "TEXT", false, 0));
        _columnsScanListsItems.put("rbr", new TableInfo.Column("rbr", "INTEGER", false, 0));
        _columnsScanListsItems.put("tipUpisa", new TableInfo.Column("tipUpisa", "TEXT", true, 0));
        _columnsScanListsItems.put("tipUpisaKolicine", new TableInfo.Column("tipUpisaKolicine", "TEXT", false, 0));
        _columnsScanListsItems.put("identSifra", new TableInfo.Column("identSifra", "TEXT", false, 0));
        _columnsScanListsItems.put("identKolicina", new TableInfo.Column("identKolicina", "REAL", false, 0));
        _columnsScanListsItems.put("brojPaketa", new TableInfo.Column("brojPaketa", "REAL", false, 0));
        _columnsScanListsItems.put("lot", new TableInfo.Column("lot", "TEXT", false, 0));
        _columnsScanListsItems.put("nazivArtikla", new TableInfo.Column("nazivArtikla", "TEXT", false, 0));
        _columnsScanListsItems.put("idStavke", new TableInfo.Column("idStavke", "INTEGER", false, 0));
        _columnsScanListsItems.put("datumProizvodnje", new TableInfo.Column("datumProizvodnje", "INTEGER", false, 0));
        _columnsScanListsItems.put("datumIsteka", new TableInfo.Column("datumIsteka", "INTEGER", false, 0));
        _columnsScanListsItems.put("komentar", new TableInfo.Column("komentar", "TEXT", false, 0));
        _columnsScanListsItems.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsScanListsItems.put("vrijeme", new TableInfo.Column("vrijeme", "INTEGER", false, 0));
        _columnsScanListsItems.put("obradjeno", new TableInfo.Column("obradjeno", "TEXT", false, 0));
        _columnsScanListsItems.put("kolicinaBruto", new TableInfo.Column("kolicinaBruto", "REAL", false, 0));
        _columnsScanListsItems.put("kolicinaTara", new TableInfo.Column("kolicinaTara", "REAL", false, 0));
        _columnsScanListsItems.put("izvaganaMasa", new TableInfo.Column("izvaganaMasa", "REAL", false, 0));
        _columnsScanListsItems.put("sifArtNorm", new TableInfo.Column("sifArtNorm", "TEXT", false, 0));
        _columnsScanListsItems.put("cijena", new TableInfo.Column("cijena", "REAL", false, 0));
        _columnsScanListsItems.put("vpCijena", new TableInfo.Column("vpCijena", "REAL", false, 0));
        _columnsScanListsItems.put("mpCijena", new TableInfo.Column("mpCijena", "REAL", false, 0));
        _columnsScanListsItems.put("nabCijenaStavkeDok", new TableInfo.Column("nabCijenaStavkeDok", "REAL", false, 0));
        _columnsScanListsItems.put("faktCijenaStavkeDok", new TableInfo.Column("faktCijenaStavkeDok", "REAL", false, 0));
        _columnsScanListsItems.put("transportItemId", new TableInfo.Column("transportItemId", "INTEGER", false, 0));
        _columnsScanListsItems.put("transportItemLabel", new TableInfo.Column("transportItemLabel", "TEXT", false, 0));
        _columnsScanListsItems.put("isTransportItemPalletDelivery", new TableInfo.Column("isTransportItemPalletDelivery", "TEXT", false, 0));
        _columnsScanListsItems.put("transportItemEmptyMass", new TableInfo.Column("transportItemEmptyMass", "REAL", false, 0));
        _columnsScanListsItems.put("attribute01", new TableInfo.Column("attribute01", "TEXT", false, 0));
        _columnsScanListsItems.put("attribute02", new TableInfo.Column("attribute02", "TEXT", false, 0));
        _columnsScanListsItems.put("attribute03", new TableInfo.Column("attribute03", "TEXT", false, 0));
        _columnsScanListsItems.put("attribute04", new TableInfo.Column("attribute04", "TEXT", false, 0));
        _columnsScanListsItems.put("attribute05", new TableInfo.Column("attribute05", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanListsItems = new HashSet<TableInfo.ForeignKey>(1);
        // The child column idListe refers to scan_lists.id, the same link scan_list_inset and
        // transport_items declare below.
        _foreignKeysScanListsItems.add(new TableInfo.ForeignKey("scan_lists", "CASCADE", "NO ACTION", Arrays.asList("idListe"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScanListsItems = new HashSet<TableInfo.Index>(1);
        _indicesScanListsItems.add(new TableInfo.Index("index_scan_lists_items_idListe_rbr", true, Arrays.asList("idListe", "rbr")));
        final TableInfo _infoScanListsItems = new TableInfo("scan_lists_items", _columnsScanListsItems, _foreignKeysScanListsItems, _indicesScanListsItems);
        final TableInfo _existingScanListsItems = TableInfo.read(_db, "scan_lists_items");
        if (!_infoScanListsItems.equals(_existingScanListsItems)) {
          throw new IllegalStateException("Migration didn't properly handle scan_lists_items(hr.obnorix.barapp.model.database.entities.ScanListItemDb).\n"
                  + " Expected:\n" + _infoScanListsItems + "\n"
                  + " Found:\n" + _existingScanListsItems);
        }
        final HashMap<String, TableInfo.Column> _columnsArticlesCodes = new HashMap<String, TableInfo.Column>(5);
        _columnsArticlesCodes.put("articleCodeId", new TableInfo.Column("articleCodeId", "INTEGER", false, 1));
        _columnsArticlesCodes.put("eanKod", new TableInfo.Column("eanKod", "TEXT", true, 0));
        _columnsArticlesCodes.put("artiklRtKod", new TableInfo.Column("artiklRtKod", "TEXT", true, 0));
        _columnsArticlesCodes.put("kolicinaJedinica", new TableInfo.Column("kolicinaJedinica", "REAL", true, 0));
        _columnsArticlesCodes.put("osnovniEan", new TableInfo.Column("osnovniEan", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticlesCodes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticlesCodes.add(new TableInfo.ForeignKey("articles", "CASCADE", "NO ACTION", Arrays.asList("artiklRtKod"), Arrays.asList("identSifra")));
        final HashSet<TableInfo.Index> _indicesArticlesCodes = new HashSet<TableInfo.Index>(2);
        _indicesArticlesCodes.add(new TableInfo.Index("index_articles_codes_eanKod_artiklRtKod", true, Arrays.asList("eanKod", "artiklRtKod")));
        // false marks the non-unique artiklRtKod index, while the composite index above is marked
        // unique.
        _indicesArticlesCodes.add(new TableInfo.Index("index_articles_codes_artiklRtKod", false, Arrays.asList("artiklRtKod")));
        final TableInfo _infoArticlesCodes = new TableInfo("articles_codes", _columnsArticlesCodes, _foreignKeysArticlesCodes, _indicesArticlesCodes);
        final TableInfo _existingArticlesCodes = TableInfo.read(_db, "articles_codes");
        if (!_infoArticlesCodes.equals(_existingArticlesCodes)) {
          throw new IllegalStateException("Migration didn't properly handle articles_codes(hr.obnorix.barapp.model.database.entities.ArticleCodeDb).\n"
                  + " Expected:\n" + _infoArticlesCodes + "\n"
                  + " Found:\n" + _existingArticlesCodes);
        }
        final HashMap<String, TableInfo.Column> _columnsParameter = new HashMap<String, TableInfo.Column>(13);
        _columnsParameter.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsParameter.put("idUredjaja", new TableInfo.Column("idUredjaja", "TEXT", false, 0));
        _columnsParameter.put("app", new TableInfo.Column("app", "TEXT", false, 0));
        _columnsParameter.put("korisnik", new TableInfo.Column("korisnik", "TEXT", false, 0));
        _columnsParameter.put("ps", new TableInfo.Column("ps", "TEXT", false, 0));
        _columnsParameter.put("mt", new TableInfo.Column("mt", "TEXT", false, 0));
        _columnsParameter.put("punkt", new TableInfo.Column("punkt", "TEXT", false, 0));
        _columnsParameter.put("parametar", new TableInfo.Column("parametar", "TEXT", false, 0));
        _columnsParameter.put("vrijednost", new TableInfo.Column("vrijednost", "TEXT", false, 0));
        _columnsParameter.put("tip", new TableInfo.Column("tip", "TEXT", false, 0));
        _columnsParameter.put("naziv", new TableInfo.Column("naziv", "TEXT", false, 0));
        _columnsParameter.put("hint", new TableInfo.Column("hint", "TEXT", false, 0));
        _columnsParameter.put("headerType", new TableInfo.Column("headerType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParameter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParameter = new HashSet<TableInfo.Index>(1);
        // The column list must keep the seven key columns in this exact order to match the live
        // index.
        _indicesParameter.add(new TableInfo.Index("index_parameter_idUredjaja_app_korisnik_ps_mt_punkt_parametar", true, Arrays.asList("idUredjaja", "app", "korisnik", "ps", "mt", "punkt", "parametar")));
        final TableInfo _infoParameter = new TableInfo("parameter", _columnsParameter, _foreignKeysParameter, _indicesParameter);
        final TableInfo _existingParameter = TableInfo.read(_db, "parameter");
        if (!_infoParameter.equals(_existingParameter)) {
          throw new IllegalStateException("Migration didn't properly handle parameter(hr.obnorix.barapp.model.database.entities.ParameterDb).\n"
                  + " Expected:\n" + _infoParameter + "\n"
                  + " Found:\n" + _existingParameter);
        }
        final HashMap<String, TableInfo.Column> _columnsLastLoggedUser = new HashMap<String, TableInfo.Column>(8);
        _columnsLastLoggedUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsLastLoggedUser.put("username", new TableInfo.Column("username", "TEXT", true, 0));
        _columnsLastLoggedUser.put("password", new TableInfo.Column("password", "TEXT", true, 0));
        _columnsLastLoggedUser.put("nazivKorisnika", new TableInfo.Column("nazivKorisnika", "TEXT", false, 0));
        _columnsLastLoggedUser.put("oib", new TableInfo.Column("oib", "TEXT", false, 0));
        _columnsLastLoggedUser.put("sifDefaulta", new TableInfo.Column("sifDefaulta", "TEXT", false, 0));
        _columnsLastLoggedUser.put("mailAdresa", new TableInfo.Column("mailAdresa", "TEXT", false, 0));
        _columnsLastLoggedUser.put("bazniKorisnik", new TableInfo.Column("bazniKorisnik", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastLoggedUser = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected for lastLoggedUser, so any index added to it by a migration
        // would need to be reflected here too.
        final HashSet<TableInfo.Index> _indicesLastLoggedUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastLoggedUser = new TableInfo("lastLoggedUser", _columnsLastLoggedUser, _foreignKeysLastLoggedUser, _indicesLastLoggedUser);
        final TableInfo _existingLastLoggedUser = TableInfo.read(_db, "lastLoggedUser");
        if (!_infoLastLoggedUser.equals(_existingLastLoggedUser)) {
          throw new IllegalStateException("Migration didn't properly handle lastLoggedUser(hr.obnorix.barapp.model.database.entities.LoggedUserDb).\n"
                  + " Expected:\n" + _infoLastLoggedUser + "\n"
                  + " Found:\n" + _existingLastLoggedUser);
        }
        final HashMap<String, TableInfo.Column> _columnsScanListInset = new HashMap<String, TableInfo.Column>(8);
        _columnsScanListInset.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // Unlike in scan_lists_items, idListe and rbr are required here.
        _columnsScanListInset.put("idListe", new TableInfo.Column("idListe", "INTEGER", true, 0));
        _columnsScanListInset.put("rbr", new TableInfo.Column("rbr", "INTEGER", true, 0));
        _columnsScanListInset.put("prilog", new TableInfo.Column("prilog", "BLOB", false, 0));
        _columnsScanListInset.put("tipPriloga", new TableInfo.Column("tipPriloga", "TEXT", true, 0));
        _columnsScanListInset.put("komentar", new TableInfo.Column("komentar", "TEXT", false, 0));
        _columnsScanListInset.put("korisnik", new TableInfo.Column("korisnik", "TEXT", false, 0));
        _columnsScanListInset.put("vrijeme", new TableInfo.Column("vrijeme", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanListInset = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScanListInset.add(new TableInfo.ForeignKey("scan_lists", "CASCADE", "NO ACTION", Arrays.asList("idListe"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScanListInset = new HashSet<TableInfo.Index>(1);
        _indicesScanListInset.add(new TableInfo.Index("index_scan_list_inset_idListe_rbr", true, Arrays.asList("idListe", "rbr")));
        final TableInfo _infoScanListInset = new TableInfo("scan_list_inset", _columnsScanListInset, _foreignKeysScanListInset, _indicesScanListInset);
        final TableInfo _existingScanListInset = TableInfo.read(_db, "scan_list_inset");
        if (!_infoScanListInset.equals(_existingScanListInset)) {
          throw new IllegalStateException("Migration didn't properly handle scan_list_inset(hr.obnorix.barapp.model.database.entities.ScanListInsetDb).\n"
                  + " Expected:\n" + _infoScanListInset + "\n"
                  + " Found:\n" + _existingScanListInset);
        }
        final HashMap<String, TableInfo.Column> _columnsCommissionDocument = new HashMap<String, TableInfo.Column>(39);
        // This is the only table whose primary-key column is checked with notNull true, matching
        // id INTEGER NOT NULL in its CREATE statement.
        _columnsCommissionDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCommissionDocument.put("brojIspis", new TableInfo.Column("brojIspis", "TEXT", false, 0));
        _columnsCommissionDocument.put("vd", new TableInfo.Column("vd", "TEXT", false, 0));
        _columnsCommissionDocument.put("datum", new TableInfo.Column("datum", "TEXT", false, 0));
        _columnsCommissionDocument.put("vrijeme", new TableInfo.Column("vrijeme", "TEXT", false, 0));
        _columnsCommissionDocument.put("operater", new TableInfo.Column("operater", "TEXT", false, 0));
        _columnsCommissionDocument.put("broj", new TableInfo.Column("broj", "INTEGER", false, 0));
        _columnsCommissionDocument.put("partner", new TableInfo.Column("partner", "TEXT", false, 0));
        _columnsCommissionDocument.put("sjediste", new TableInfo.Column("sjediste", "TEXT", false, 0));
        _columnsCommissionDocument.put("prijemnoMt", new TableInfo.Column("prijemnoMt", "TEXT", false, 0));
        _columnsCommissionDocument.put("origBr", new TableInfo.Column("origBr", "TEXT", false, 0));
        _columnsCommissionDocument.put("narudzba", new TableInfo.Column("narudzba", "TEXT", false, 0));
        _columnsCommissionDocument.put("intBr", new TableInfo.Column("intBr", "TEXT", false, 0));
        _columnsCommissionDocument.put("datIsporuke", new TableInfo.Column("datIsporuke", "TEXT", false, 0));
        _columnsCommissionDocument.put("vrijemeIsporuke", new TableInfo.Column("vrijemeIsporuke", "TEXT", false, 0));
        _columnsCommissionDocument.put("prioritet", new TableInfo.Column("prioritet", "INTEGER", false, 0));
        _columnsCommissionDocument.put("komentar1", new TableInfo.Column("komentar1", "TEXT", false, 0));
        _columnsCommissionDocument.put("komentar2", new TableInfo.Column("komentar2", "TEXT", false, 0));
        _columnsCommissionDocument.put("komentar3", new TableInfo.Column("komentar3", "TEXT", false, 0));
        _columnsCommissionDocument.put("dopustZamjenaIdent", new TableInfo.Column("dopustZamjenaIdent", "TEXT", false, 0));
        _columnsCommissionDocument.put("dopustTipoviUpisa", new TableInfo.Column("dopustTipoviUpisa", "TEXT", false, 0));
        _columnsCommissionDocument.put("dopustZavrsnaObrada", new TableInfo.Column("dopustZavrsnaObrada", "TEXT", false, 0));
        _columnsCommissionDocument.put("dopustTiskanje", new TableInfo.Column("dopustTiskanje", "TEXT", false, 0));
        _columnsCommissionDocument.put("maxKolicina", new TableInfo.Column("maxKolicina", "TEXT", false, 0));
        _columnsCommissionDocument.put("defaultZavrsnaObrada", new TableInfo.Column("defaultZavrsnaObrada", "TEXT", false, 0));
        _columnsCommissionDocument.put("defaultTiskanje", new TableInfo.Column("defaultTiskanje", "TEXT", false, 0));
        _columnsCommissionDocument.put("commissioningType", new TableInfo.Column("commissioningType", "TEXT", false, 0));
        _columnsCommissionDocument.put("dopustUpisOrigDok", new TableInfo.Column("dopustUpisOrigDok", "TEXT", false, 0));
        _columnsCommissionDocument.put("obavezanUpisOrigDok", new TableInfo.Column("obavezanUpisOrigDok", "TEXT", false, 0));
        _columnsCommissionDocument.put("dopustRazlicitaKol", new TableInfo.Column("dopustRazlicitaKol", "TEXT", false, 0));
        _columnsCommissionDocument.put("dopustSpojDok", new TableInfo.Column("dopustSpojDok", "TEXT", false, 0));
        _columnsCommissionDocument.put("dopustPotvrdiDokument", new TableInfo.Column("dopustPotvrdiDokument", "TEXT", false, 0));
        _columnsCommissionDocument.put("showCheckmark", new TableInfo.Column("showCheckmark", "TEXT", false, 0));
        _columnsCommissionDocument.put("allowFreeScanning", new TableInfo.Column("allowFreeScanning", "TEXT", false, 0));
        _columnsCommissionDocument.put("signatureRequired", new TableInfo.Column("signatureRequired", "TEXT", false, 0));
        _columnsCommissionDocument.put("totalAmountType", new TableInfo.Column("totalAmountType", "TEXT", false, 0));
        _columnsCommissionDocument.put("contentQrCode", new TableInfo.Column("contentQrCode", "TEXT", false, 0));
        _columnsCommissionDocument.put("mandatoryTransportItem", new TableInfo.Column("mandatoryTransportItem", "TEXT", false, 0));
        _columnsCommissionDocument.put("mandatoryGrossQuantityAndMass", new TableInfo.Column("mandatoryGrossQuantityAndMass", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommissionDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommissionDocument = new HashSet<TableInfo.Index>(1);
        // The explicit unique index on the key column must be present in the live file as well.
        _indicesCommissionDocument.add(new TableInfo.Index("index_commission_document_id", true, Arrays.asList("id")));
        final TableInfo _infoCommissionDocument = new TableInfo("commission_document", _columnsCommissionDocument, _foreignKeysCommissionDocument, _indicesCommissionDocument);
        final TableInfo _existingCommissionDocument = TableInfo.read(_db, "commission_document");
        if (!_infoCommissionDocument.equals(_existingCommissionDocument)) {
          throw new IllegalStateException("Migration didn't properly handle commission_document(hr.obnorix.barapp.model.database.entities.CommissionDocumentDb).\n"
                  + " Expected:\n" + _infoCommissionDocument + "\n"
                  + " Found:\n" + _existingCommissionDocument);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentItem = new HashMap<String, TableInfo.Column>(18);
        // document_item's id is nullable with key position 1, unlike commission_document's id
        // above.
        _columnsDocumentItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDocumentItem.put("idDokZag", new TableInfo.Column("idDokZag", "INTEGER", true, 0));
        _columnsDocumentItem.put("rbrStavke", new TableInfo.Column("rbrStavke", "INTEGER", true, 0));
        _columnsDocumentItem.put("identSifra", new TableInfo.Column("identSifra", "TEXT", true, 0));
        _columnsDocumentItem.put("eanKod", new TableInfo.Column("eanKod", "TEXT", false, 0));
        _columnsDocumentItem.put("opis", new TableInfo.Column("opis", "TEXT", true, 0));
        _columnsDocumentItem.put("kratkiOpis", new TableInfo.Column("kratkiOpis", "TEXT", false, 0));
        _columnsDocumentItem.put("dodatneInfo", new TableInfo.Column("dodatneInfo", "TEXT", false, 0));
        _columnsDocumentItem.put("lot", new TableInfo.Column("lot", "TEXT", false, 0));
        _columnsDocumentItem.put("sifJedMj", new TableInfo.Column("sifJedMj", "TEXT", false, 0));
        _columnsDocumentItem.put("kolicina", new TableInfo.Column("kolicina", "REAL", false, 0));
        _columnsDocumentItem.put("mpc", new TableInfo.Column("mpc", "REAL", false, 0));
        _columnsDocumentItem.put("vpc", new TableInfo.Column("vpc", "REAL", false, 0));
        _columnsDocumentItem.put("nabCijena", new TableInfo.Column("nabCijena", "REAL", false, 0));
        _columnsDocumentItem.put("faktCijena", new TableInfo.Column("faktCijena", "REAL", false, 0));
        _columnsDocumentItem.put("komentar", new TableInfo.Column("komentar", "TEXT", false, 0));
        _columnsDocumentItem.put("stockQuantity", new TableInfo.Column("stockQuantity", "REAL", false, 0));
        _columnsDocumentItem.put("showStockQuantity", new TableInfo.Column("showStockQuantity", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentItem = new HashSet<TableInfo.ForeignKey>(1);
        // Items reference commission_document.id through idDokZag with cascade on delete.
        _foreignKeysDocumentItem.add(new TableInfo.ForeignKey("commission_document", "CASCADE", "NO ACTION", Arrays.asList("idDokZag"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocumentItem = new HashSet<TableInfo.Index>(1);
        _indicesDocumentItem.add(new TableInfo.Index("index_document_item_idDokZag_rbrStavke", true, Arrays.asList("idDokZag", "rbrStavke")));
        final TableInfo _infoDocumentItem = new TableInfo("document_item", _columnsDocumentItem, _foreignKeysDocumentItem, _indicesDocumentItem);
        final TableInfo _existingDocumentItem = TableInfo.read(_db, "document_item");
        if (!_infoDocumentItem.equals(_existingDocumentItem)) {
          throw new IllegalStateException("Migration didn't properly handle document_item(hr.obnorix.barapp.model.database.entities.DocumentItemDb).\n"
                  + " Expected:\n" + _infoDocumentItem + "\n"
                  + " Found:\n" + _existingDocumentItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSubstituteArticle = new HashMap<String, TableInfo.Column>(4);
        _columnsSubstituteArticle.put("substituteArticleId", new TableInfo.Column("substituteArticleId", "INTEGER", false, 1));
        _columnsSubstituteArticle.put("substituteArticleCode", new TableInfo.Column("substituteArticleCode", "TEXT", true, 0));
        _columnsSubstituteArticle.put("artiklRtKod", new TableInfo.Column("artiklRtKod", "TEXT", true, 0));
        _columnsSubstituteArticle.put("substituteQuantity", new TableInfo.Column("substituteQuantity", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubstituteArticle = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubstituteArticle.add(new TableInfo.ForeignKey("articles", "CASCADE", "NO ACTION", Arrays.asList("artiklRtKod"), Arrays.asList("identSifra")));
        final HashSet<TableInfo.Index> _indicesSubstituteArticle = new HashSet<TableInfo.Index>(2);
        _indicesSubstituteArticle.add(new TableInfo.Index("index_substitute_article_substituteArticleCode_artiklRtKod", true, Arrays.asList("substituteArticleCode", "artiklRtKod")));
        _indicesSubstituteArticle.add(new TableInfo.Index("index_substitute_article_artiklRtKod", false, Arrays.asList("artiklRtKod")));
        final TableInfo _infoSubstituteArticle = new TableInfo("substitute_article", _columnsSubstituteArticle, _foreignKeysSubstituteArticle, _indicesSubstituteArticle);
        final TableInfo _existingSubstituteArticle = TableInfo.read(_db, "substitute_article");
        if (!_infoSubstituteArticle.equals(_existingSubstituteArticle)) {
          throw new IllegalStateException("Migration didn't properly handle substitute_article(hr.obnorix.barapp.model.database.entities.SubstituteArticleDb).\n"
                  + " Expected:\n" + _infoSubstituteArticle + "\n"
                  + " Found:\n" + _existingSubstituteArticle);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentTypes = new HashMap<String, TableInfo.Column>(14);
        _columnsDocumentTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDocumentTypes.put("sifVrste", new TableInfo.Column("sifVrste", "TEXT", true, 0));
        _columnsDocumentTypes.put("opis", new TableInfo.Column("opis", "TEXT", true, 0));
        _columnsDocumentTypes.put("tipDokumenta", new TableInfo.Column("tipDokumenta", "TEXT", true, 0));
        _columnsDocumentTypes.put("vrstaPartnera", new TableInfo.Column("vrstaPartnera", "TEXT", true, 0));
        _columnsDocumentTypes.put("obavezanPotpis", new TableInfo.Column("obavezanPotpis", "TEXT", false, 0));
        _columnsDocumentTypes.put("isDefault", new TableInfo.Column("isDefault", "TEXT", false, 0));
        _columnsDocumentTypes.put("uploadOptions", new TableInfo.Column("uploadOptions", "TEXT", false, 0));
        _columnsDocumentTypes.put("dfltSifPartnera", new TableInfo.Column("dfltSifPartnera", "TEXT", false, 0));
        _columnsDocumentTypes.put("dfltSifLokacije", new TableInfo.Column("dfltSifLokacije", "TEXT", false, 0));
        _columnsDocumentTypes.put("dopustUpisDatDok", new TableInfo.Column("dopustUpisDatDok", "TEXT", false, 0));
        _columnsDocumentTypes.put("dopustUpisDatOtpr", new TableInfo.Column("dopustUpisDatOtpr", "TEXT", false, 0));
        _columnsDocumentTypes.put("dokVdObavezanPartner", new TableInfo.Column("dokVdObavezanPartner", "TEXT", false, 0));
        _columnsDocumentTypes.put("upisEmail", new TableInfo.Column("upisEmail", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentTypes = new HashSet<TableInfo.Index>(1);
        _indicesDocumentTypes.add(new TableInfo.Index("index_document_types_sifVrste", true, Arrays.asList("sifVrste")));
        final TableInfo _infoDocumentTypes = new TableInfo("document_types", _columnsDocumentTypes, _foreignKeysDocumentTypes, _indicesDocumentTypes);
        final TableInfo _existingDocumentTypes = TableInfo.read(_db, "document_types");
        if (!_infoDocumentTypes.equals(_existingDocumentTypes)) {
          throw new IllegalStateException("Migration didn't properly handle document_types(hr.obnorix.barapp.model.database.entities.DocumentTypeDb).\n"
                  + " Expected:\n" + _infoDocumentTypes + "\n"
                  + " Found:\n" + _existingDocumentTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsPartners = new HashMap<String, TableInfo.Column>(18);
        _columnsPartners.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPartners.put("sifPartnera", new TableInfo.Column("sifPartnera", "TEXT", true, 0));
        _columnsPartners.put("opis", new TableInfo.Column("opis", "TEXT", true, 0));
        _columnsPartners.put("vrstaPartnera", new TableInfo.Column("vrstaPartnera", "TEXT", true, 0));
        _columnsPartners.put("adresa", new TableInfo.Column("adresa", "TEXT", true, 0));
        // sifPoste is a required INTEGER column in partners, and the same holds in
        // partners_locations below.
        _columnsPartners.put("sifPoste", new TableInfo.Column("sifPoste", "INTEGER", true, 0));
        _columnsPartners.put("opisSifPoste", new TableInfo.Column("opisSifPoste", "TEXT", true, 0));
        _columnsPartners.put("sifDrzave", new TableInfo.Column("sifDrzave", "TEXT", true, 0));
        _columnsPartners.put("opisSifDrzave", new TableInfo.Column("opisSifDrzave", "TEXT", true, 0));
        _columnsPartners.put("oib", new TableInfo.Column("oib", "TEXT", false, 0));
        _columnsPartners.put("gln", new TableInfo.Column("gln", "TEXT", false, 0));
        _columnsPartners.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsPartners.put("telefon", new TableInfo.Column("telefon", "TEXT", false, 0));
        _columnsPartners.put("puniNaziv", new TableInfo.Column("puniNaziv", "TEXT", false, 0));
        _columnsPartners.put("odgovornaOsoba", new TableInfo.Column("odgovornaOsoba", "TEXT", false, 0));
        _columnsPartners.put("obavezanCjenik", new TableInfo.Column("obavezanCjenik", "TEXT", true, 0));
        _columnsPartners.put("obaveznaLokacija", new TableInfo.Column("obaveznaLokacija", "TEXT", true, 0));
        _columnsPartners.put("vrijemeZadnjeSink", new TableInfo.Column("vrijemeZadnjeSink", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartners = new HashSet<TableInfo.Index>(1);
        _indicesPartners.add(new TableInfo.Index("index_partners_sifPartnera", true, Arrays.asList("sifPartnera")));
        final TableInfo _infoPartners = new TableInfo("partners", _columnsPartners, _foreignKeysPartners, _indicesPartners);
        final TableInfo _existingPartners = TableInfo.read(_db, "partners");
        if (!_infoPartners.equals(_existingPartners)) {
          throw new IllegalStateException("Migration didn't properly handle partners(hr.obnorix.barapp.model.database.entities.PartnerDb).\n"
                  + " Expected:\n" + _infoPartners + "\n"
                  + " Found:\n" + _existingPartners);
        }
        final HashMap<String, TableInfo.Column> _columnsPartnersLocations = new HashMap<String, TableInfo.Column>(14);
        _columnsPartnersLocations.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPartnersLocations.put("sifPartnera", new TableInfo.Column("sifPartnera", "TEXT", true, 0));
        _columnsPartnersLocations.put("sifLokacije", new TableInfo.Column("sifLokacije", "TEXT", true, 0));
        _columnsPartnersLocations.put("opis", new TableInfo.Column("opis", "TEXT", true, 0));
        _columnsPartnersLocations.put("vrstaLokacije", new TableInfo.Column("vrstaLokacije", "TEXT", true, 0));
        _columnsPartnersLocations.put("adresa", new TableInfo.Column("adresa", "TEXT", true, 0));
        _columnsPartnersLocations.put("sifPoste", new TableInfo.Column("sifPoste", "INTEGER", true, 0));
        _columnsPartnersLocations.put("opisSifPoste", new TableInfo.Column("opisSifPoste", "TEXT", true, 0));
        _columnsPartnersLocations.put("sifDrzave", new TableInfo.Column("sifDrzave", "TEXT", true, 0));
        _columnsPartnersLocations.put("opisSifDrzave", new TableInfo.Column("opisSifDrzave", "TEXT", true, 0));
        _columnsPartnersLocations.put("gln", new TableInfo.Column("gln", "TEXT", false, 0));
        _columnsPartnersLocations.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsPartnersLocations.put("telefon", new TableInfo.Column("telefon", "TEXT", false, 0));
        _columnsPartnersLocations.put("odgovornaOsoba", new TableInfo.Column("odgovornaOsoba", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnersLocations = new HashSet<TableInfo.ForeignKey>(1);
        // Both the child and parent columns are named sifPartnera; the parent side relies on
        // index_partners_sifPartnera being unique.
        _foreignKeysPartnersLocations.add(new TableInfo.ForeignKey("partners", "CASCADE", "NO ACTION", Arrays.asList("sifPartnera"), Arrays.asList("sifPartnera")));
        final HashSet<TableInfo.Index> _indicesPartnersLocations = new HashSet<TableInfo.Index>(1);
        _indicesPartnersLocations.add(new TableInfo.Index("index_partners_locations_sifPartnera_sifLokacije", true, Arrays.asList("sifPartnera", "sifLokacije")));
        final TableInfo _infoPartnersLocations = new TableInfo("partners_locations", _columnsPartnersLocations, _foreignKeysPartnersLocations, _indicesPartnersLocations);
        final TableInfo _existingPartnersLocations = TableInfo.read(_db, "partners_locations");
        if (!_infoPartnersLocations.equals(_existingPartnersLocations)) {
          throw new IllegalStateException("Migration didn't properly handle partners_locations(hr.obnorix.barapp.model.database.entities.PartnerLocationDb).\n"
                  + " Expected:\n" + _infoPartnersLocations + "\n"
                  + " Found:\n" + _existingPartnersLocations);
        }
        final HashMap<String, TableInfo.Column> _columnsPartnersDocumentTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsPartnersDocumentTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPartnersDocumentTypes.put("sifPartnera", new TableInfo.Column("sifPartnera", "TEXT", true, 0));
        _columnsPartnersDocumentTypes.put("sifVrste", new TableInfo.Column("sifVrste", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnersDocumentTypes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPartnersDocumentTypes.add(new TableInfo.ForeignKey("partners", "CASCADE", "NO ACTION", Arrays.asList("sifPartnera"), Arrays.asList("sifPartnera")));
        final HashSet<TableInfo.Index> _indicesPartnersDocumentTypes = new HashSet<TableInfo.Index>(1);
        _indicesPartnersDocumentTypes.add(new TableInfo.Index("index_partners_document_types_sifPartnera_sifVrste", true, Arrays.asList("sifPartnera", "sifVrste")));
        final TableInfo _infoPartnersDocumentTypes = new TableInfo("partners_document_types", _columnsPartnersDocumentTypes, _foreignKeysPartnersDocumentTypes, _indicesPartnersDocumentTypes);
        final TableInfo _existingPartnersDocumentTypes = TableInfo.read(_db, "partners_document_types");
        if (!_infoPartnersDocumentTypes.equals(_existingPartnersDocumentTypes)) {
          throw new IllegalStateException("Migration didn't properly handle partners_document_types(hr.obnorix.barapp.model.database.entities.PartnerDocumentTypeDb).\n"
                  + " Expected:\n" + _infoPartnersDocumentTypes + "\n"
                  + " Found:\n" + _existingPartnersDocumentTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyHead = new HashMap<String, TableInfo.Column>(24);
        // localId is the key column (position 1), while id is a required non-key column.
        _columnsSurveyHead.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        _columnsSurveyHead.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsSurveyHead.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSurveyHead.put("kind", new TableInfo.Column("kind", "TEXT", false, 0));
        _columnsSurveyHead.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSurveyHead.put("ps", new TableInfo.Column("ps", "TEXT", false, 0));
        _columnsSurveyHead.put("mt", new TableInfo.Column("mt", "TEXT", false, 0));
        _columnsSurveyHead.put("oMt", new TableInfo.Column("oMt", "TEXT", false, 0));
        _columnsSurveyHead.put("partnerCode", new TableInfo.Column("partnerCode", "TEXT", false, 0));
        _columnsSurveyHead.put("oPartnerCode", new TableInfo.Column("oPartnerCode", "TEXT", false, 0));
        _columnsSurveyHead.put("locationCode", new TableInfo.Column("locationCode", "TEXT", false, 0));
        _columnsSurveyHead.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsSurveyHead.put("year", new TableInfo.Column("year", "INTEGER", false, 0));
        _columnsSurveyHead.put("num", new TableInfo.Column("num", "INTEGER", false, 0));
        _columnsSurveyHead.put("mark", new TableInfo.Column("mark", "TEXT", false, 0));
        _columnsSurveyHead.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsSurveyHead.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsSurveyHead.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", false, 0));
        _columnsSurveyHead.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsSurveyHead.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsSurveyHead.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsSurveyHead.put("operatorCode", new TableInfo.Column("operatorCode", "TEXT", false, 0));
        _columnsSurveyHead.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsSurveyHead.put("surveyCode", new TableInfo.Column("surveyCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyHead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyHead = new HashSet<TableInfo.Index>(2);
        _indicesSurveyHead.add(new TableInfo.Index("index_survey_head_localId", true, Arrays.asList("localId")));
        // This unique index on id is what allows survey_group.surveyId to reference
        // survey_head.id.
        _indicesSurveyHead.add(new TableInfo.Index("index_survey_head_id", true, Arrays.asList("id")));
        final TableInfo _infoSurveyHead = new TableInfo("survey_head", _columnsSurveyHead, _foreignKeysSurveyHead, _indicesSurveyHead);
        final TableInfo _existingSurveyHead = TableInfo.read(_db, "survey_head");
        if (!_infoSurveyHead.equals(_existingSurveyHead)) {
          throw new IllegalStateException("Migration didn't properly handle survey_head(hr.obnorix.barapp.model.database.entities.SurveyHeadDb).\n"
                  + " Expected:\n" + _infoSurveyHead + "\n"
                  + " Found:\n" + _existingSurveyHead);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyGroup = new HashMap<String, TableInfo.Column>(6);
        _columnsSurveyGroup.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        _columnsSurveyGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsSurveyGroup.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", true, 0));
        _columnsSurveyGroup.put("rbr", new TableInfo.Column("rbr", "INTEGER", true, 0));
        _columnsSurveyGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSurveyGroup.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyGroup = new HashSet<TableInfo.ForeignKey>(1);
        // Groups cascade from survey_head through surveyId referencing id.
        _foreignKeysSurveyGroup.add(new TableInfo.ForeignKey("survey_head", "CASCADE", "NO ACTION", Arrays.asList("surveyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSurveyGroup = new HashSet<TableInfo.Index>(3);
        _indicesSurveyGroup.add(new TableInfo.Index("index_survey_group_localId", true, Arrays.asList("localId")));
        _indicesSurveyGroup.add(new TableInfo.Index("index_survey_group_id", true, Arrays.asList("id")));
        _indicesSurveyGroup.add(new TableInfo.Index("index_survey_group_surveyId", false, Arrays.asList("surveyId")));
        final TableInfo _infoSurveyGroup = new TableInfo("survey_group", _columnsSurveyGroup, _foreignKeysSurveyGroup, _indicesSurveyGroup);
        final TableInfo _existingSurveyGroup = TableInfo.read(_db, "survey_group");
        if (!_infoSurveyGroup.equals(_existingSurveyGroup)) {
          throw new IllegalStateException("Migration didn't properly handle survey_group(hr.obnorix.barapp.model.database.entities.SurveyGroupDb).\n"
                  + " Expected:\n" + _infoSurveyGroup + "\n"
                  + " Found:\n" + _existingSurveyGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyQuestion = new HashMap<String, TableInfo.Column>(19);
        _columnsSurveyQuestion.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        _columnsSurveyQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsSurveyQuestion.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsSurveyQuestion.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", true, 0));
        _columnsSurveyQuestion.put("rbr", new TableInfo.Column("rbr", "INTEGER", true, 0));
        _columnsSurveyQuestion.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsSurveyQuestion.put("answerRequired", new TableInfo.Column("answerRequired", "TEXT", false, 0));
        _columnsSurveyQuestion.put("answerFromList", new TableInfo.Column("answerFromList", "TEXT", false, 0));
        _columnsSurveyQuestion.put("insetRequired", new TableInfo.Column("insetRequired", "TEXT", false, 0));
        _columnsSurveyQuestion.put("answerType", new TableInfo.Column("answerType", "TEXT", false, 0));
        _columnsSurveyQuestion.put("insetType", new TableInfo.Column("insetType", "TEXT", false, 0));
        _columnsSurveyQuestion.put("answerC", new TableInfo.Column("answerC", "TEXT", false, 0));
        _columnsSurveyQuestion.put("answerN", new TableInfo.Column("answerN", "REAL", false, 0));
        _columnsSurveyQuestion.put("answerD", new TableInfo.Column("answerD", "TEXT", false, 0));
        _columnsSurveyQuestion.put("maxInsetSize", new TableInfo.Column("maxInsetSize", "TEXT", false, 0));
        _columnsSurveyQuestion.put("maxInsetResolution", new TableInfo.Column("maxInsetResolution", "TEXT", false, 0));
        _columnsSurveyQuestion.put("maxInsetsSize", new TableInfo.Column("maxInsetsSize", "TEXT", false, 0));
        _columnsSurveyQuestion.put("attachmentUploadMethod", new TableInfo.Column("attachmentUploadMethod", "TEXT", false, 0));
        _columnsSurveyQuestion.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyQuestion = new HashSet<TableInfo.ForeignKey>(1);
        // The only foreign key of survey_question is groupId; surveyId is checked as a column
        // only.
        _foreignKeysSurveyQuestion.add(new TableInfo.ForeignKey("survey_group", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSurveyQuestion = new HashSet<TableInfo.Index>(3);
        _indicesSurveyQuestion.add(new TableInfo.Index("index_survey_question_localId", true, Arrays.asList("localId")));
        _indicesSurveyQuestion.add(new TableInfo.Index("index_survey_question_id", true, Arrays.asList("id")));
        _indicesSurveyQuestion.add(new TableInfo.Index("index_survey_question_groupId", false, Arrays.asList("groupId")));
        final TableInfo _infoSurveyQuestion = new TableInfo("survey_question", _columnsSurveyQuestion, _foreignKeysSurveyQuestion, _indicesSurveyQuestion);
        final TableInfo _existingSurveyQuestion = TableInfo.read(_db, "survey_question");
        if (!_infoSurveyQuestion.equals(_existingSurveyQuestion)) {
          throw new IllegalStateException("Migration didn't properly handle survey_question(hr.obnorix.barapp.model.database.entities.SurveyQuestionDb).\n"
                  + " Expected:\n" + _infoSurveyQuestion + "\n"
                  + " Found:\n" + _existingSurveyQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyOfferedAnswer = new HashMap<String, TableInfo.Column>(10);
        _columnsSurveyOfferedAnswer.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        // id in survey_offered_answer is nullable, unlike id in the other survey tables.
        _columnsSurveyOfferedAnswer.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsSurveyOfferedAnswer.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0));
        _columnsSurveyOfferedAnswer.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsSurveyOfferedAnswer.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", true, 0));
        _columnsSurveyOfferedAnswer.put("rbr", new TableInfo.Column("rbr", "INTEGER", true, 0));
        _columnsSurveyOfferedAnswer.put("answerC", new TableInfo.Column("answerC", "TEXT", false, 0));
        _columnsSurveyOfferedAnswer.put("answerN", new TableInfo.Column("answerN", "REAL", false, 0));
        _columnsSurveyOfferedAnswer.put("answerD", new TableInfo.Column("answerD", "TEXT", false, 0));
        _columnsSurveyOfferedAnswer.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyOfferedAnswer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSurveyOfferedAnswer.add(new TableInfo.ForeignKey("survey_question", "CASCADE", "NO ACTION", Arrays.asList("questionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSurveyOfferedAnswer = new HashSet<TableInfo.Index>(2);
        _indicesSurveyOfferedAnswer.add(new TableInfo.Index("index_survey_offered_answer_localId", true, Arrays.asList("localId")));
        _indicesSurveyOfferedAnswer.add(new TableInfo.Index("index_survey_offered_answer_questionId", false, Arrays.asList("questionId")));
        final TableInfo _infoSurveyOfferedAnswer = new TableInfo("survey_offered_answer", _columnsSurveyOfferedAnswer, _foreignKeysSurveyOfferedAnswer, _indicesSurveyOfferedAnswer);
        final TableInfo _existingSurveyOfferedAnswer = TableInfo.read(_db, "survey_offered_answer");
        if (!_infoSurveyOfferedAnswer.equals(_existingSurveyOfferedAnswer)) {
          throw new IllegalStateException("Migration didn't properly handle survey_offered_answer(hr.obnorix.barapp.model.database.entities.SurveyOfferedAnswerDb).\n"
                  + " Expected:\n" + _infoSurveyOfferedAnswer + "\n"
                  + " Found:\n" + _existingSurveyOfferedAnswer);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyQuestionAttachment = new HashMap<String, TableInfo.Column>(13);
        _columnsSurveyQuestionAttachment.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSurveyQuestionAttachment.put("surveyQuestionId", new TableInfo.Column("surveyQuestionId", "INTEGER", true, 0));
        _columnsSurveyQuestionAttachment.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSurveyQuestionAttachment.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSurveyQuestionAttachment.put("format", new TableInfo.Column("format", "TEXT", false, 0));
        _columnsSurveyQuestionAttachment.put("attachmentByteArray", new TableInfo.Column("attachmentByteArray", "BLOB", false, 0));
        _columnsSurveyQuestionAttachment.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        // size is required, so an attachment row cannot be stored without it.
        _columnsSurveyQuestionAttachment.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsSurveyQuestionAttachment.put("maxResolution", new TableInfo.Column("maxResolution", "TEXT", false, 0));
        _columnsSurveyQuestionAttachment.put("maxSize", new TableInfo.Column("maxSize", "TEXT", false, 0));
        _columnsSurveyQuestionAttachment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsSurveyQuestionAttachment.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsSurveyQuestionAttachment.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyQuestionAttachment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSurveyQuestionAttachment.add(new TableInfo.ForeignKey("survey_question", "CASCADE", "NO ACTION", Arrays.asList("surveyQuestionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSurveyQuestionAttachment = new HashSet<TableInfo.Index>(2);
        _indicesSurveyQuestionAttachment.add(new TableInfo.Index("index_survey_question_attachment_surveyQuestionId_name", true, Arrays.asList("surveyQuestionId", "name")));
        _indicesSurveyQuestionAttachment.add(new TableInfo.Index("index_survey_question_attachment_surveyQuestionId_type", false, Arrays.asList("surveyQuestionId", "type")));
        final TableInfo _infoSurveyQuestionAttachment = new TableInfo("survey_question_attachment", _columnsSurveyQuestionAttachment, _foreignKeysSurveyQuestionAttachment, _indicesSurveyQuestionAttachment);
        final TableInfo _existingSurveyQuestionAttachment = TableInfo.read(_db, "survey_question_attachment");
        if (!_infoSurveyQuestionAttachment.equals(_existingSurveyQuestionAttachment)) {
          throw new IllegalStateException("Migration didn't properly handle survey_question_attachment(hr.obnorix.barapp.model.database.entities.SurveyQuestionAttachmentDb).\n"
                  + " Expected:\n" + _infoSurveyQuestionAttachment + "\n"
                  + " Found:\n" + _existingSurveyQuestionAttachment);
        }
        final HashMap<String, TableInfo.Column> _columnsTransportItemTypes = new HashMap<String, TableInfo.Column>(6);
        _columnsTransportItemTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTransportItemTypes.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTransportItemTypes.put("sn", new TableInfo.Column("sn", "INTEGER", false, 0));
        _columnsTransportItemTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTransportItemTypes.put("dfltMass", new TableInfo.Column("dfltMass", "REAL", false, 0));
        _columnsTransportItemTypes.put("palletDelivery", new TableInfo.Column("palletDelivery", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransportItemTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransportItemTypes = new HashSet<TableInfo.Index>(1);
        // The unique index on the key column is part of the expected structure.
        _indicesTransportItemTypes.add(new TableInfo.Index("index_transport_item_types_id", true, Arrays.asList("id")));
        final TableInfo _infoTransportItemTypes = new TableInfo("transport_item_types", _columnsTransportItemTypes, _foreignKeysTransportItemTypes, _indicesTransportItemTypes);
        final TableInfo _existingTransportItemTypes = TableInfo.read(_db, "transport_item_types");
        if (!_infoTransportItemTypes.equals(_existingTransportItemTypes)) {
          throw new IllegalStateException("Migration didn't properly handle transport_item_types(hr.obnorix.barapp.model.database.entities.TransportItemTypeDb).\n"
                  + " Expected:\n" + _infoTransportItemTypes + "\n"
                  + " Found:\n" + _existingTransportItemTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsTransportItems = new HashMap<String, TableInfo.Column>(10);
        _columnsTransportItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTransportItems.put("sn", new TableInfo.Column("sn", "INTEGER", false, 0));
        _columnsTransportItems.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTransportItems.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTransportItems.put("palletDelivery", new TableInfo.Column("palletDelivery", "TEXT", false, 0));
        _columnsTransportItems.put("listId", new TableInfo.Column("listId", "INTEGER", false, 0));
        _columnsTransportItems.put("emptyMass", new TableInfo.Column("emptyMass", "REAL", false, 0));
        _columnsTransportItems.put("finalMass", new TableInfo.Column("finalMass", "REAL", false, 0));
        _columnsTransportItems.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
        _columnsTransportItems.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransportItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTransportItems.add(new TableInfo.ForeignKey("scan_lists", "CASCADE", "NO ACTION", Arrays.asList("listId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTransportItems = new HashSet<TableInfo.Index>(2);
        // The non-unique (listId, finalMass) index sits beside the unique (listId, sn) one on the
        // next line.
        _indicesTransportItems.add(new TableInfo.Index("index_transport_items_listId_finalMass", false, Arrays.asList("listId", "finalMass")));
        _indicesTransportItems.add(new TableInfo.Index("index_transport_items_listId_sn", true, Arrays.asList("listId", "sn")));
        final TableInfo _infoTransportItems = new TableInfo("transport_items", _columnsTransportItems, _foreignKeysTransportItems, _indicesTransportItems);
        final TableInfo _existingTransportItems = TableInfo.read(_db, "transport_items");
        if (!_infoTransportItems.equals(_existingTransportItems)) {
          throw new IllegalStateException("Migration didn't properly handle transport_items(hr.obnorix.barapp.model.database.entities.TransportItemDb).\n"
                  + " Expected:\n" + _infoTransportItems + "\n"
                  + " Found:\n" + _existingTransportItems);
        }
        // FTS tables are checked differently. FtsTableInfo holds the column names and the options
        // parsed from the CREATE VIRTUAL TABLE statement, so types, keys and indices play no part.
        final HashSet<String> _columnsArticleSearch = new HashSet<String>(4);
        _columnsArticleSearch.add("identSifra");
        _columnsArticleSearch.add("naziv");
        _columnsArticleSearch.add("kratkiNaziv");
        // This SQL must stay in step with the statement in createAllTables; changing the FTS4
        // columns or options in only one place makes this check fail after a migration.
        final FtsTableInfo _infoArticleSearch = new FtsTableInfo("article_search", _columnsArticleSearch, "CREATE VIRTUAL TABLE IF NOT EXISTS `article_search` USING FTS4(`identSifra` TEXT, `naziv` TEXT, `kratkiNaziv` TEXT)");
        final FtsTableInfo _existingArticleSearch = FtsTableInfo.read(_db, "article_search");
        if (!_infoArticleSearch.equals(_existingArticleSearch)) {
          throw new IllegalStateException("Migration didn't properly handle article_search(hr.obnorix.barapp.model.database.entities.ArticleSearchDb).\n"
                  + " Expected:\n" + _infoArticleSearch + "\n"
                  + " Found:\n" + _existingArticleSearch);
        }
      }

      // No work is done after migration; validation has already happened in validateMigration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "30b3744b34812619c87ea8b62355f47a", "356c5ff33225eb698c2ce8f956814da3");
    // Builds the helper configuration from the builder's context and database name, attaching the
    // RoomOpenHelper so that create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory comes from the builder configuration, which decides the concrete SQLite helper;
    // this method supplies only the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that records which tables a write touched, so observable queries over those
   * tables can re-run.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // SQLite cannot attach triggers to a virtual table, so changes to article_search are tracked
    // through its article_search_content shadow table, where FTS4 keeps the rows.
    _shadowTablesMap.put("article_search", "article_search_content");
    // The schema has no views, so the view-to-table map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name must match its CREATE statement exactly. A table missing from this list would
    // never notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "terminal","users","cost_centers","articles","articles_stock_quantities","articles_for_scale","scan_lists","scan_lists_items","articles_codes","parameter","lastLoggedUser","scan_list_inset","commission_document","document_item","substitute_article","document_types","partners","partners_locations","partners_document_types","survey_head","survey_group","survey_question","survey_offered_answer","survey_question_attachment","transport_item_types","transport_items","article_search");
  }

  /**
   * Deletes every row from every table in one transaction, then checkpoints the WAL and runs
   * VACUUM so the freed pages are released. assertNotMainThread makes a call from the main thread
   * fail before anything is touched.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 is the cut-off the code uses. From there it defers foreign-key checks inside the
    // transaction; below it, it turns enforcement off around the transaction instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Begins the transaction through the base class, so it uses the base class's own transaction
      // handling on this connection.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys postpones constraint checks to commit, so deleting a parent table
        // before its children raises no violation partway through. SQLite resets the setting at
        // the end of the transaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletes follow the creation order. With enforcement on, deleting from a parent also
      // cascades into its children, so some later DELETEs find their tables already empty, for
      // example articles_stock_quantities after articles.
      _db.execSQL("DELETE FROM `terminal`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `cost_centers`");
      _db.execSQL("DELETE FROM `articles`");
      _db.execSQL("DELETE FROM `articles_stock_quantities`");
      _db.execSQL("DELETE FROM `articles_for_scale`");
      _db.execSQL("DELETE FROM `scan_lists`");
      _db.execSQL("DELETE FROM `scan_lists_items`");
      _db.execSQL("DELETE FROM `articles_codes`");
      _db.execSQL("DELETE FROM `parameter`");
      _db.execSQL("DELETE FROM `lastLoggedUser`");
      _db.execSQL("DELETE FROM `scan_list_inset`");
      _db.execSQL("DELETE FROM `commission_document`");
      _db.execSQL("DELETE FROM `document_item`");
      _db.execSQL("DELETE FROM `substitute_article`");
      _db.execSQL("DELETE FROM `document_types`");
      _db.execSQL("DELETE FROM `partners`");
      _db.execSQL("DELETE FROM `partners_locations`");
      _db.execSQL("DELETE FROM `partners_document_types`");
      _db.execSQL("DELETE FROM `survey_head`");
      _db.execSQL("DELETE FROM `survey_group`");
      _db.execSQL("DELETE FROM `survey_question`");
      _db.execSQL("DELETE FROM `survey_offered_answer`");
      _db.execSQL("DELETE FROM `survey_question_attachment`");
      _db.execSQL("DELETE FROM `transport_item_types`");
      _db.execSQL("DELETE FROM `transport_items`");
      // The FTS table is cleared like the others, which also empties its shadow content.
      _db.execSQL("DELETE FROM `article_search`");
      // Without this mark, endTransaction would roll back and no table would be cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not a DELETE threw; any exception still propagates after
      // the finally block finishes.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // On older releases enforcement is turned back on, even when clearing failed, so the
        // connection does not stay unchecked.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the WAL content back into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction is still
      // open, for example when the caller already holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The first DAO getter; every getter below uses the same lazy, double-checked pattern on its own
   * field.
   */
  @Override
  public TerminalDao terminalDao() {
    // Fast path: once the field is set, the getter returns it without taking any lock.
    if (_terminalDao != null) {
      return _terminalDao;
    } else {
      // All getters lock on the same database object, so while one DAO is being created, creation
      // of any other briefly waits.
      synchronized(this) {
        // Second check under the lock. Two threads can both see null at the first check, and only
        // the first to enter builds the instance; the second returns it.
        if(_terminalDao == null) {
          _terminalDao = new TerminalDao_Impl(this);
        }
        return _terminalDao;
      }
    }
  }

  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  @Override
  public CostCentersDao costCentersDao() {
    if (_costCentersDao != null) {
      return _costCentersDao;
    } else {
      synchronized(this) {
        if(_costCentersDao == null) {
          _costCentersDao = new CostCentersDao_Impl(this);
        }
        return _costCentersDao;
      }
    }
  }

  @Override
  public ArticlesDao articlesDao() {
    if (_articlesDao != null) {
      return _articlesDao;
    } else {
      synchronized(this) {
        if(_articlesDao == null) {
          _articlesDao = new ArticlesDao_Impl(this);
        }
        return _articlesDao;
      }
    }
  }

  /**
   * After each field is set, contention ends: every later call returns through the unlocked read,
   * whichever thread makes it.
   */
  @Override
  public ArticlesStockQuantitiesDao articlesStockQuantitiesDao() {
    if (_articlesStockQuantitiesDao != null) {
      return _articlesStockQuantitiesDao;
    } else {
      synchronized(this) {
        if(_articlesStockQuantitiesDao == null) {
          _articlesStockQuantitiesDao = new ArticlesStockQuantitiesDao_Impl(this);
        }
        return _articlesStockQuantitiesDao;
      }
    }
  }

  @Override
  public ArticlesForScaleDao articlesForScaleDao() {
    if (_articlesForScaleDao != null) {
      return _articlesForScaleDao;
    } else {
      synchronized(this) {
        if(_articlesForScaleDao == null) {
          _articlesForScaleDao = new ArticlesForScaleDao_Impl(this);
        }
        return _articlesForScaleDao;
      }
    }
  }

  @Override
  public ScanListsDao scanListsDao() {
    if (_scanListsDao != null) {
      return _scanListsDao;
    } else {
      synchronized(this) {
        if(_scanListsDao == null) {
          _scanListsDao = new ScanListsDao_Impl(this);
        }
        return _scanListsDao;
      }
    }
  }

  @Override
  public ScanListsItemsDao scanListsItemsDao() {
    if (_scanListsItemsDao != null) {
      return _scanListsItemsDao;
    } else {
      synchronized(this) {
        if(_scanListsItemsDao == null) {
          _scanListsItemsDao = new ScanListsItemsDao_Impl(this);
        }
        return _scanListsItemsDao;
      }
    }
  }

  @Override
  public ArticlesCodesDao articlesCodesDao() {
    if (_articlesCodesDao != null) {
      return _articlesCodesDao;
    } else {
      synchronized(this) {
        if(_articlesCodesDao == null) {
          _articlesCodesDao = new ArticlesCodesDao_Impl(this);
        }
        return _articlesCodesDao;
      }
    }
  }

  @Override
  public ParameterDao parameterDao() {
    if (_parameterDao != null) {
      return _parameterDao;
    } else {
      synchronized(this) {
        if(_parameterDao == null) {
          _parameterDao = new ParameterDao_Impl(this);
        }
        return _parameterDao;
      }
    }
  }

  @Override
  public LastLoggedUserDao lastLoggedUserDao() {
    if (_lastLoggedUserDao != null) {
      return _lastLoggedUserDao;
    } else {
      synchronized(this) {
        if(_lastLoggedUserDao == null) {
          _lastLoggedUserDao = new LastLoggedUserDao_Impl(this);
        }
        return _lastLoggedUserDao;
      }
    }
  }

  @Override
  public ScanListInsetsDao scanListInsetsDao() {
    if (_scanListInsetsDao != null) {
      return _scanListInsetsDao;
    } else {
      synchronized(this) {
        if(_scanListInsetsDao == null) {
          _scanListInsetsDao = new ScanListInsetsDao_Impl(this);
        }
        return _scanListInsetsDao;
      }
    }
  }

  /**
   * The instance is built once with this database and then reused for the database object's whole
   * lifetime.
   */
  @Override
  public CommissionDocumentDao commissionDocumentDao() {
    if (_commissionDocumentDao != null) {
      return _commissionDocumentDao;
    } else {
      synchronized(this) {
        if(_commissionDocumentDao == null) {
          _commissionDocumentDao = new CommissionDocumentDao_Impl(this);
        }
        return _commissionDocumentDao;
      }
    }
  }

  @Override
  public DocumentItemDao documentItemDao() {
    if (_documentItemDao != null) {
      return _documentItemDao;
    } else {
      synchronized(this) {
        if(_documentItemDao == null) {
          _documentItemDao = new DocumentItemDao_Impl(this);
        }
        return _documentItemDao;
      }
    }
  }

  @Override
  public SubstituteArticlesDao substituteArticlesDao() {
    if (_substituteArticlesDao != null) {
      return _substituteArticlesDao;
    } else {
      synchronized(this) {
        if(_substituteArticlesDao == null) {
          _substituteArticlesDao = new SubstituteArticlesDao_Impl(this);
        }
        return _substituteArticlesDao;
      }
    }
  }

  @Override
  public DocumentTypesDao documentTypesDao() {
    if (_documentTypesDao != null) {
      return _documentTypesDao;
    } else {
      synchronized(this) {
        if(_documentTypesDao == null) {
          _documentTypesDao = new DocumentTypesDao_Impl(this);
        }
        return _documentTypesDao;
      }
    }
  }

  @Override
  public PartnersDao partnersDao() {
    if (_partnersDao != null) {
      return _partnersDao;
    } else {
      synchronized(this) {
        if(_partnersDao == null) {
          _partnersDao = new PartnersDao_Impl(this);
        }
        return _partnersDao;
      }
    }
  }

  @Override
  public PartnersLocationsDao partnersLocationsDao() {
    if (_partnersLocationsDao != null) {
      return _partnersLocationsDao;
    } else {
      synchronized(this) {
        if(_partnersLocationsDao == null) {
          _partnersLocationsDao = new PartnersLocationsDao_Impl(this);
        }
        return _partnersLocationsDao;
      }
    }
  }

  @Override
  public PartnersDocumentTypesDao partnersDocumentTypesDao() {
    if (_partnersDocumentTypesDao != null) {
      return _partnersDocumentTypesDao;
    } else {
      synchronized(this) {
        if(_partnersDocumentTypesDao == null) {
          _partnersDocumentTypesDao = new PartnersDocumentTypesDao_Impl(this);
        }
        return _partnersDocumentTypesDao;
      }
    }
  }

  @Override
  public SurveyHeadDao surveyHeadDao() {
    if (_surveyHeadDao != null) {
      return _surveyHeadDao;
    } else {
      synchronized(this) {
        if(_surveyHeadDao == null) {
          _surveyHeadDao = new SurveyHeadDao_Impl(this);
        }
        return _surveyHeadDao;
      }
    }
  }

  @Override
  public SurveyGroupDao surveyGroupDao() {
    if (_surveyGroupDao != null) {
      return _surveyGroupDao;
    } else {
      synchronized(this) {
        if(_surveyGroupDao == null) {
          _surveyGroupDao = new SurveyGroupDao_Impl(this);
        }
        return _surveyGroupDao;
      }
    }
  }

  @Override
  public SurveyQuestionDao surveyQuestionDao() {
    if (_surveyQuestionDao != null) {
      return _surveyQuestionDao;
    } else {
      synchronized(this) {
        if(_surveyQuestionDao == null) {
          _surveyQuestionDao = new SurveyQuestionDao_Impl(this);
        }
        return _surveyQuestionDao;
      }
    }
  }

  @Override
  public SurveyOfferedAnswerDao surveyOfferedAnswerDao() {
    if (_surveyOfferedAnswerDao != null) {
      return _surveyOfferedAnswerDao;
    } else {
      synchronized(this) {
        if(_surveyOfferedAnswerDao == null) {
          _surveyOfferedAnswerDao = new SurveyOfferedAnswerDao_Impl(this);
        }
        return _surveyOfferedAnswerDao;
      }
    }
  }

  @Override
  public SurveyQuestionAttachmentDao surveyQuestionAttachmentDao() {
    if (_surveyQuestionAttachmentDao != null) {
      return _surveyQuestionAttachmentDao;
    } else {
      synchronized(this) {
        if(_surveyQuestionAttachmentDao == null) {
          _surveyQuestionAttachmentDao = new SurveyQuestionAttachmentDao_Impl(this);
        }
        return _surveyQuestionAttachmentDao;
      }
    }
  }

  @Override
  public TransportItemDao transportItemDao() {
    if (_transportItemDao != null) {
      return _transportItemDao;
    } else {
      synchronized(this) {
        if(_transportItemDao == null) {
          _transportItemDao = new TransportItemDao_Impl(this);
        }
        return _transportItemDao;
      }
    }
  }

  /**
   * Like every getter here, it never returns null, because the synchronized branch assigns the
   * field before returning it.
   */
  @Override
  public TransportItemTypeDao transportItemTypeDao() {
    if (_transportItemTypeDao != null) {
      return _transportItemTypeDao;
    } else {
      synchronized(this) {
        if(_transportItemTypeDao == null) {
          _transportItemTypeDao = new TransportItemTypeDao_Impl(this);
        }
        return _transportItemTypeDao;
      }
    }
  }
}
