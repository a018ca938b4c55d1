package erpstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/** The ERP stand-in's store and route handlers. One request at a time (call is synchronized). */
final class Erp {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm:ss"),
            DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final JsonObject db;
    private final Map<String, LocalDateTime> changed = new HashMap<>();
    private final Set<String> surveysDone = new HashSet<>();
    private int nextList, nextDoc, nextDevice = 1, nextItem = 1;
    /** Where apk_log entries are shown (the stand-in's console when run from main), or null. */
    PrintStream console;

    // the request being served
    private Map<String, String> q;
    private String body, user;
    private int dev;

    Erp(JsonObject seed) {
        db = seed;
        for (String t : new String[]{"korisnici", "lokacije", "parametri", "akcije", "artikli", "atributi", "vrste_dok",
                "partneri", "transportne_jedinice", "dokumenti", "ankete", "liste", "uredjaji", "log"}) {
            if (!db.has(t)) db.add(t, new JsonArray());
        }
        LocalDateTime now = LocalDateTime.now();
        rows("artikli").forEach(a -> changed.put("A" + s(a, "ident_sifra"), now));
        rows("partneri").forEach(p -> changed.put("P" + s(p, "sif_partnera"), now));
        nextList = rows("liste").mapToInt(l -> i(l, "id_rt_zag")).max().orElse(0) + 1;
        nextDoc = rows("dokumenti").mapToInt(d -> i(d, "id")).max().orElse(0) + 1;
        rows("dokumenti").flatMap(d -> rows(d, "stavke")).forEach(it -> nextItem = Math.max(nextItem, i(it, "id") + 1));
    }

    synchronized JsonElement call(String route, Map<String, String> query, String requestBody) {
        q = query;
        body = requestBody;
        user = q.getOrDefault("korisnik", "");
        boolean open = route.equals("GET ping") || route.equals("POST registracija_uredjaja") || route.equals("POST apk_log");
        if (!open) {
            dev = num(q.get("id_uredjaja"), -1);
            if (find("uredjaji", "id_uredjaja", String.valueOf(dev)) == null)
                throw new Fail(403, "Uređaj " + q.get("id_uredjaja") + " nije registriran, pokrenite sinkronizaciju korisnika");
            if (!user.isEmpty() && find("korisnici", "korisnik", user) == null)
                throw new Fail(403, "Nepoznat korisnik " + user);
        }
        switch (route) {
            case "GET ping": return o("status", "DA", "poruka", req("message"));
            case "POST registracija_uredjaja": return register();
            case "POST apk_log":
                if (console != null) console.println("ERP apk_log [" + user + "] " + q.get("apk_aktivnost") + ": " + q.get("apk_poruka"));
                return log(q.get("apk_aktivnost"), q.get("apk_poruka"));
            case "GET lokacije": return page("lokacije", rows("lokacije"));
            case "GET parametri": return page("parametri", rows("parametri").filter(p -> s(p, "korisnik") == null || user.equals(s(p, "korisnik"))));
            case "GET korisnici": return page("korisnici", rows("korisnici"));
            case "GET vrste_dok": return page("vrste_dok", rows("vrste_dok"));
            case "GET transportne_jedinice": return page("transportne_jedinice", rows("transportne_jedinice"));
            case "GET partneri": return page("partneri", rows("partneri").filter(since("P", "sif_partnera")));
            case "GET artikli": return page("artikli", rows("artikli").filter(since("A", "ident_sifra")).map(a -> {
                JsonObject c = a.deepCopy();
                c.add("zalihe", arr(stock(a).filter(this::inPsMtList)));
                return c;
            }));
            case "GET jedan_artikl": return singleArticle();
            case "GET promet_artikla": return traffic();
            case "PUT azur_maticnih_podataka": return updateArticle();
            case "GET upit": return inquiry();
            case "POST liste_skeniranja": return q.containsKey("request") ? compare() : upload();
            case "GET kontrola_regala": return checkRegal();
            case "GET kontrola_dokumenta":
            case "POST kontrola_dokumenta": return checkDocument();
            case "GET upload_akcije": return actions();
            case "GET upload_dokumenti": return openDocuments();
            case "POST lokalno_brisanje_liste": return deleteList();
            case "GET dohvat_popisa_listi": return o("result", arr(rows("liste").filter(l -> i(l, "id_uredjaja") != dev
                    && "AKTIVNA".equals(s(l, "status")) && s(l, "sif_vrste") == null && s(l, "id_dokumenta") == null).map(l -> pick(l, "id_rt_zag", "lista",
                    "korisnik_kreiranja", "vrijeme_kreiranja", "ps", "mt", "id_uredjaja", "komentar", "br_regala"))));
            case "GET dohvat_jedne_liste": return o("result", arr(Stream.of(downloadList())));
            case "GET dohvat_dokumenta": return fetchDocuments();
            case "POST spoj_dokumenata": return mergeDocuments();
            case "POST promjena_dokumenta": return changeDocument();
            case "GET dohvat_listi_za_tiskanje": return printableDocuments();
            case "GET dohvat_listi_za_tiskanje_st": return documentItems();
            case "GET lokalno_tiskanje_liste": return printList();
            case "GET ankete": return surveys();
            case "POST json_to_anketa": return uploadSurvey();
            case "POST lokalno_brisanje_ankete": {
                need(find("ankete", "id_ankete_zag", req("id_ankete_zag")), "Anketa " + q.get("id_ankete_zag") + " ne postoji");
                surveysDone.remove(dev + ":" + q.get("id_ankete_zag"));
                return log("BRISANJE_ANKETE", q.get("id_ankete_zag"));
            }
            case "POST promjena_lozinke": return changePassword();
            default: throw new Fail(404, "Nepoznata ruta: " + route);
        }
    }

    // ---------- devices, log, users ----------

    private JsonElement register() {
        String uuid = req("uuid_uredjaja");
        JsonObject d = find("uredjaji", "uuid", uuid);
        if (d == null) {
            int id = nextDevice++;
            d = o("id_uredjaja", id, "uuid", uuid, "opis", "Uređaj " + id + (q.containsKey("apk_ime") ? " (" + q.get("apk_ime") + ")" : ""));
            db.getAsJsonArray("uredjaji").add(d);
        }
        d.addProperty("apk_verzija", q.get("apk_verzija"));
        int id = i(d, "id_uredjaja");
        int last = rows("liste").filter(l -> i(l, "id_uredjaja") == id).mapToInt(l -> i(l, "id")).max().orElse(0);
        return o("result", arr(Stream.of(o("id_uredjaja", id, "opis", s(d, "opis"), "zadnji_local_id_rt_zag", last))));
    }

    private JsonElement log(String activity, String message) {
        db.getAsJsonArray("log").add(o("vrijeme", TS.format(LocalDateTime.now()), "id_uredjaja", q.get("id_uredjaja"),
                "korisnik", user, "aktivnost", activity, "poruka", message));
        return new JsonObject();
    }

    private JsonElement changePassword() {
        JsonObject u = need(find("korisnici", "korisnik", req("korisnik")), "Korisnik " + q.get("korisnik") + " ne postoji");
        if (!"DA".equals(s(u, "dopust_promjene_lozinke")))
            throw new Fail(403, "Korisniku " + user + " nije dopuštena promjena lozinke");
        String pw = req("nova_lozinka");
        if (pw.length() < 4) throw new Fail(400, "Nova lozinka mora imati barem 4 znaka");
        String hash;
        if ("ORACLE11G".equals(s(u, "algoritam"))) {
            byte[] salt = new byte[10];
            new SecureRandom().nextBytes(salt);
            hash = "S:" + hex(digest("SHA-1", pw.getBytes(StandardCharsets.UTF_8), salt)) + hex(salt);
        } else {
            hash = hex(digest("MD5", pw.getBytes(StandardCharsets.UTF_8)));
        }
        u.addProperty("lozinka", hash);
        return o("count", "1", "result", arr(Stream.of(o("korisnik", user, "lozinka", hash))));
    }

    // ---------- sync paging ----------

    private JsonElement page(String key, Stream<JsonObject> all) {
        List<JsonObject> l = all.collect(Collectors.toList());
        int from = num(req("od"), -1), to = num(req("do"), -1);
        if (from < 0 || to < from) throw new Fail(400, "Neispravan raspon od=" + q.get("od") + " do=" + q.get("do"));
        List<JsonObject> p = from == 0 ? List.of() : l.subList(Math.min(from - 1, l.size()), Math.min(to, l.size()));
        return o("result_set_total_count", l.size(), key, arr(p.stream()));
    }

    private Predicate<JsonObject> since(String kind, String key) {
        String from = q.get("vrijeme_od");
        if (from == null || from.isEmpty()) return x -> true;
        LocalDateTime t = LocalDateTime.parse(from, TS);
        return x -> !changed.get(kind + s(x, key)).isBefore(t);
    }

    private boolean inPsMtList(JsonObject z) {
        String l = q.get("ps_mt_lista");
        if (l == null) return true;
        for (JsonElement e : JsonParser.parseString(l).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (("SVI".equals(s(c, "ps")) || Objects.equals(s(c, "ps"), s(z, "ps")))
                    && ("SVI".equals(s(c, "mt")) || Objects.equals(s(c, "mt"), s(z, "mt")))) return true;
        }
        return false;
    }

    // ---------- articles ----------

    private JsonObject article(String code) {
        if (code == null) return null;
        return rows("artikli").filter(a -> code.equals(s(a, "ident_sifra")) || eanOf(a, code) != null).findFirst().orElse(null);
    }

    private static JsonObject eanOf(JsonObject a, String ean) {
        return rows(a, "ean_kodovi").filter(c -> ean.equals(s(c, "ean_kod"))).findFirst().orElse(null);
    }

    private static Stream<JsonObject> stock(JsonObject a) {
        return rows(a, "zalihe");
    }

    /** Stock row of an article at ps/mt (null ps or mt: the first row that matches the rest). */
    private static JsonObject stockAt(JsonObject a, String ps, String mt) {
        return stock(a).filter(z -> (ps == null || ps.equals(s(z, "ps"))) && (mt == null || mt.equals(s(z, "mt")))).findFirst().orElse(null);
    }

    private JsonObject fullArticle(JsonObject a, String ps, String mt) {
        JsonObject f = a.deepCopy();
        f.remove("zalihe");
        f.remove("atributi");
        List<JsonObject> at = stock(a).filter(z -> (ps == null || ps.equals(s(z, "ps"))) && (mt == null || mt.equals(s(z, "mt"))))
                .collect(Collectors.toList());
        JsonObject z = at.isEmpty() ? null : at.get(0);
        if (z != null) {
            for (String k : new String[]{"cijena", "vp_cijena", "mp_cijena", "mp_cijena_s_pn", "custom_mpc1_labela", "custom_mpc1", "skladisne_lokacije"})
                if (z.has(k)) f.add(k, z.get(k));
        }
        f.addProperty("kolicina", at.stream().mapToDouble(x -> d(x, "kolicina")).sum());
        f.addProperty("kol_slobodna", at.stream().mapToDouble(x -> d(x, "kol_slobodna")).sum());
        f.addProperty("sifra_za_narucivanje", s(a, "ident_sifra"));
        return f;
    }

    private JsonElement singleArticle() {
        String ps = q.get("ps"), mt = q.get("mt");
        List<JsonObject> found = new ArrayList<>();
        if ("LISTA".equals(q.get("dodatni_uvjet"))) {
            JsonObject l = need(myList(req("local_id_rt_zag")), "Lista " + q.get("local_id_rt_zag") + " nije zaprimljena");
            rows(l, "rt_stavke").map(this::itemArticle).filter(Objects::nonNull).distinct().forEach(a -> found.add(fullArticle(a, ps, mt)));
        } else {
            JsonObject a = article(req("ean"));
            if (a != null) found.add(fullArticle(a, ps, mt));
        }
        return o("result_set_total_count", String.valueOf(found.size()), "status", "DA", "result", arr(found.stream()));
    }

    private JsonElement traffic() {
        JsonObject a = need(article(req("ident_sifra")), "Artikl " + q.get("ident_sifra") + " ne postoji");
        String type = req("tip_prometa"), ps = q.get("ps"), mt = q.get("mt");
        JsonArray t1, t2 = new JsonArray();
        if (type.equals("ATR")) {
            JsonObject v = a.has("atributi") ? a.getAsJsonObject("atributi") : new JsonObject();
            t1 = table(new String[]{"3", "4", "2"}, new String[]{"Atribut", "Vrijednost", "JMJ"}, rows("atributi")
                    .map(x -> new String[]{s(x, "naziv"), s(v, s(x, "id_atributa")), s(x, "jmj")}).collect(Collectors.toList()));
        } else if (type.equals("DN") || type.equals("TJ")) {
            t1 = table(new String[]{"1", "2", "2", "2", "2"}, new String[]{"PS", "MT", "Zaliha", "Slobodno", "MPC"},
                    stock(a).map(z -> new String[]{s(z, "ps"), s(z, "mt"), fmt(d(z, "kolicina")), fmt(d(z, "kol_slobodna")), fmt(d(z, "mp_cijena"))})
                            .collect(Collectors.toList()));
            record Move(JsonObject list, LocalDate day, double qty) {}
            LocalDate today = LocalDate.now();
            List<Move> moves = rows("liste").filter(l -> "AKTIVNA".equals(s(l, "status")) && l.has("vrijeme_prijema")
                    && (ps == null || ps.equals(s(l, "ps"))) && (mt == null || mt.equals(s(l, "mt")))).flatMap(l -> rows(l, "rt_stavke")
                    .filter(it -> itemArticle(it) == a).map(it -> new Move(l, LocalDate.parse(s(l, "vrijeme_prijema").substring(0, 10), DAY),
                            effect(l) * qty(it, a)))).collect(Collectors.toList());
            List<String[]> r = new ArrayList<>();
            if (type.equals("DN")) {
                moves.stream().filter(m -> m.day.equals(today)).forEach(m -> r.add(new String[]{s(m.list, "vrijeme_prijema").substring(12),
                        s(m.list, "lista"), actionName(m.list), s(m.list, "korisnik_kreiranja"), fmt(m.qty)}));
                t2 = table(new String[]{"2", "3", "3", "2", "2"}, new String[]{"Vrijeme", "Lista", "Akcija", "Korisnik", "Količina"}, r);
            } else {
                for (int k = 6; k >= 0; k--) {
                    LocalDate day = today.minusDays(k);
                    double in = moves.stream().filter(m -> m.day.equals(day) && m.qty > 0).mapToDouble(Move::qty).sum();
                    double out = moves.stream().filter(m -> m.day.equals(day) && m.qty < 0).mapToDouble(m -> -m.qty).sum();
                    r.add(new String[]{DAY.format(day), fmt(in), fmt(out), fmt(in - out), ""});
                }
                t2 = table(new String[]{"3", "2", "2", "2", "1"}, new String[]{"Datum", "Ulaz", "Izlaz", "Promet", ""}, r);
            }
        } else {
            throw new Fail(400, "Nepoznat tip prometa " + type);
        }
        return o("status", "DA", "count_1", count(t1), "result_1", t1, "count_2", count(t2), "result_2", t2);
    }

    private JsonElement updateArticle() {
        String type = req("tip_promjene"), value = req("vrijednost");
        String changedText;
        switch (type) {
            case "IDENT_SIFRA_VAGA": {
                JsonObject a = need(article(req("ean")), "Artikl s kodom " + q.get("ean") + " ne postoji");
                String[] m = value.split("(?<![Ee])-");
                if (m.length != 2) throw new Fail(400, "Neispravne mase: " + value);
                double empty = Double.parseDouble(m[0]), full = Double.parseDouble(m[1]);
                if (empty < 0 || full <= empty) throw new Fail(400, "Masa pune ambalaže mora biti veća od mase prazne");
                if (rows(a, "vagani_artikli").count() == 0)
                    a.getAsJsonArray("vagani_artikli").add(o("sif_art_sast", s(a, "ident_sifra"), "pretvornik", 1.0, "br_dec_za_kolicinu", 3));
                rows(a, "vagani_artikli").forEach(v -> {
                    v.addProperty("masa_prazne_boce", empty);
                    v.addProperty("masa_pune_boce", full);
                });
                changedText = s(a, "ident_sifra");
                break;
            }
            case "IDENT_SIFRA_EAN": {
                for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject a = need(find("artikli", "ident_sifra", s(c, "ident_sifra")), "Artikl " + s(c, "ident_sifra") + " ne postoji");
                    boolean main = s(c, "osn_ean") != null;
                    String ean = main ? s(c, "osn_ean") : s(c, "zam_ean");
                    if (ean == null || !ean.matches("\\d{4,14}")) throw new Fail(400, "Neispravan kod: " + ean);
                    JsonObject owner = article(ean);
                    if (owner != null && owner != a) throw new Fail(409, "Kod " + ean + " već pripada artiklu " + s(owner, "ident_sifra"));
                    if (main) rows(a, "ean_kodovi").forEach(x -> x.addProperty("osnovni_ean", "NE"));
                    JsonObject code = eanOf(a, ean);
                    if (code == null) a.getAsJsonArray("ean_kodovi").add(code = o("ean_kod", ean));
                    code.addProperty("osnovni_ean", main ? "DA" : "NE");
                    code.addProperty("kolicina_jedinica", main ? 1 : d(c, "zam_kolicina"));
                    changed.put("A" + s(a, "ident_sifra"), LocalDateTime.now());
                }
                return o("result", arr(Stream.of(o("dopusten_nastavak", "DA"))));
            }
            case "IDENT_SIFRA_ATR": {
                for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject a = need(find("artikli", "ident_sifra", s(c, "ident_sifra")), "Artikl " + s(c, "ident_sifra") + " ne postoji");
                    JsonObject def = need(find("atributi", "id_atributa", s(c, "id_atributa")), "Atribut " + s(c, "id_atributa") + " ne postoji");
                    String v = s(c, "vrijednost");
                    if (v != null && "DA".equals(s(def, "obavezna_vrijednost_iz_liste"))
                            && rows(def, "lista_vrijednosti").noneMatch(x -> v.equals(s(x, "vrijednost"))))
                        throw new Fail(400, "Vrijednost '" + v + "' nije dopuštena za atribut " + s(def, "naziv"));
                    if (!a.has("atributi")) a.add("atributi", new JsonObject());
                    if (v == null) a.getAsJsonObject("atributi").remove(s(def, "id_atributa"));
                    else a.getAsJsonObject("atributi").addProperty(s(def, "id_atributa"), v);
                }
                return o("result", arr(Stream.of(o("dopusten_nastavak", "DA"))));
            }
            default: throw new Fail(400, "Nepoznat tip promjene " + type);
        }
        changed.put("A" + changedText, LocalDateTime.now());
        return o("result", arr(Stream.of(o("dopusten_nastavak", "DA"))));
    }

    // ---------- queries (upit) ----------

    private JsonElement inquiry() {
        String code = req("sifra_upita"), ps = q.get("ps"), mt = q.get("mt");
        switch (code) {
            case "IDENT_ATRIBUTI": {
                JsonObject a = need(article(req("ident_sifra")), "Artikl " + q.get("ident_sifra") + " ne postoji");
                JsonObject v = a.has("atributi") ? a.getAsJsonObject("atributi") : new JsonObject();
                JsonArray t = arr(rows("atributi").map(x -> {
                    JsonObject c = x.deepCopy();
                    if (v.has(s(x, "id_atributa"))) c.add("vrijednost", v.get(s(x, "id_atributa")));
                    return c;
                }));
                return o("table_count", t.size(), "table_result", t, "result", new JsonArray());
            }
            case "DNEVNI_PROMET": {
                String today = DAY.format(LocalDate.now());
                JsonArray t = table(new String[]{"2", "3", "3", "2", "2"}, new String[]{"Vrijeme", "Lista", "Akcija", "Partner", "Stavki"},
                        rows("liste").filter(l -> s(l, "vrijeme_prijema") != null && s(l, "vrijeme_prijema").startsWith(today)
                                && Objects.equals(ps, s(l, "ps")) && Objects.equals(mt, s(l, "mt")))
                                .map(l -> new String[]{s(l, "vrijeme_prijema").substring(12), s(l, "lista"), actionName(l),
                                        s(l, "sif_partnera"), String.valueOf(rows(l, "rt_stavke").count())}).collect(Collectors.toList()));
                return o("table_count", count(t), "table_result", t);
            }
            case "DETALJI_PARTNERA": {
                JsonObject p = partner();
                List<String[]> r = new ArrayList<>();
                for (String k : new String[]{"opis", "puni_naziv", "oib", "adresa", "o_sif_poste", "o_sif_drzave", "e_mail", "telefon", "odgovorna_osoba"})
                    if (s(p, k) != null) r.add(new String[]{k.replace('_', ' '), s(p, k)});
                rows(p, "partneri_lokacije").forEach(l -> r.add(new String[]{"lokacija " + s(l, "sif_lokacije"), s(l, "opis") + ", " + s(l, "adresa")}));
                JsonArray t = table(new String[]{"2", "5"}, new String[]{"Podatak", "Vrijednost"}, r);
                return o("table_count", count(t), "table_result", t);
            }
            case "SALDO_PARTNERA_1": {
                JsonObject p = partner();
                return o("result", arr(Stream.of(o("vrsta_odgovora", "INFO", "rbr", 1, "poruka_odgovora",
                        "Saldo partnera " + s(p, "sif_partnera") + " " + s(p, "opis") + ": " + fmt(saldo(p)) + " EUR"))));
            }
            case "POPIS_ZALIHA": {
                List<String[]> r = new ArrayList<>();
                req("ps");
                req("mt");
                rows("artikli").forEach(a -> {
                    JsonObject z = stockAt(a, ps, mt);
                    if (z != null) r.add(new String[]{String.valueOf(r.size() + 1), s(a, "ident_sifra"), s(a, "opis"), fmt(d(z, "kolicina")), s(a, "sif_jed_mj")});
                });
                String pdf = pdf("Popis zaliha " + ps + "/" + mt, List.of("Stanje na dan " + TS.format(LocalDateTime.now())), r);
                return o("table_count", "0", "blob_result", arr(Stream.of(o("rbr", 1, "naziv_datoteke", "POPIS_ZALIHA_" + ps + "_" + mt + ".pdf", "data", pdf))));
            }
            default: throw new Fail(400, "Nepoznat upit " + code);
        }
    }

    private JsonObject partner() {
        return need(find("partneri", "sif_partnera", req("sif_partnera")), "Partner " + q.get("sif_partnera") + " ne postoji");
    }

    /** Opening balance plus the value of the partner's active uploaded documents (issues raise it). */
    private double saldo(JsonObject p) {
        return d(p, "saldo") + rows("liste").filter(l -> "AKTIVNA".equals(s(l, "status")) && Objects.equals(s(p, "sif_partnera"), s(l, "sif_partnera")))
                .mapToDouble(l -> -effect(l) * rows(l, "rt_stavke").mapToDouble(it -> {
                    JsonObject a = itemArticle(it), z = a == null ? null : stockAt(a, s(l, "ps"), s(l, "mt"));
                    return z == null ? 0 : qty(it, a) * d(z, "mp_cijena");
                }).sum()).sum();
    }

    // ---------- scan lists ----------

    private JsonArray bodyLists() {
        JsonArray l = body == null || body.isBlank() ? null : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("rt_zag");
        if (l == null || l.size() == 0) throw new Fail(400, "Zahtjev ne sadrži nijednu listu (rt_zag)");
        return l;
    }

    private JsonObject action(String code) {
        return need(find("akcije", "sifra", code), "Akcija " + code + " ne postoji");
    }

    private JsonElement upload() {
        // Upload all sends no action: the lists are taken without one (no document, no stock effect).
        JsonObject act = q.containsKey("sifra_akcije") ? action(q.get("sifra_akcije")) : null;
        JsonArray res = new JsonArray();
        for (JsonElement e : bodyLists()) {
            JsonObject l = e.getAsJsonObject();
            String err = null, warn = null, name = s(l, "lista");
            JsonObject old = myList(s(l, "id"));
            JsonObject doc = l.has("id_dokumenta") ? find("dokumenti", "id", s(l, "id_dokumenta")) : null;
            if (s(l, "id") == null) err = "Lista nema lokalni id";
            else if (name == null || name.isBlank()) err = "Lista nema naziv";
            else if (rows("lokacije").noneMatch(c -> Objects.equals(s(c, "ps"), s(l, "ps")) && Objects.equals(s(c, "mt"), s(l, "mt"))))
                err = "Nepoznato mjesto troška " + s(l, "ps") + "/" + s(l, "mt");
            else if (rows(l, "rt_stavke").count() == 0) err = "Lista nema stavki";
            else if (act != null && "DA".equals(s(act, "dokument_veza")) && doc == null)
                err = l.has("id_dokumenta") ? "Dokument " + s(l, "id_dokumenta") + " ne postoji" : "Akcija " + s(act, "naziv") + " traži vezni dokument";
            else if (doc != null && old == null && !available(doc)) err = "Dokument " + s(doc, "broj_ispis") + " nije dostupan (" + s(doc, "status") + ")";
            else if (s(l, "sif_vrste") != null && find("vrste_dok", "sif_vrste", s(l, "sif_vrste")) == null)
                err = "Vrsta dokumenta " + s(l, "sif_vrste") + " ne postoji";
            if (err == null && old == null) {
                String unknown = rows(l, "rt_stavke").filter(it -> itemArticle(it) == null).map(it -> s(it, "ean_kod")).distinct().collect(Collectors.joining(", "));
                if (!unknown.isEmpty()) warn = "Zaprimljeno, ali kodovi nisu u šifrarniku: " + unknown;
                l.addProperty("id_rt_zag", nextList++);
                l.addProperty("id_uredjaja", dev);
                if (act != null) l.add("sifra_akcije", act.get("sifra"));
                l.addProperty("status", "AKTIVNA");
                l.addProperty("vrijeme_prijema", TS.format(LocalDateTime.now()));
                if (!l.has("rt_prilozi")) l.add("rt_prilozi", new JsonArray());
                if (s(l, "sif_partnera") != null) {
                    JsonObject p = find("partneri", "sif_partnera", s(l, "sif_partnera"));
                    if (p != null && s(p, "e_mail") != null) l.addProperty("partner_email", s(p, "e_mail"));
                }
                db.getAsJsonArray("liste").add(l);
                move(l, 1);
                if (doc != null) {
                    doc.addProperty("status", "ZAVRSEN");
                    doc.addProperty("id_uredjaja", dev);
                    if (s(l, "br_orig_dok") != null) doc.addProperty("orig_br", s(l, "br_orig_dok"));
                }
            }
            res.add(o("id", num(s(l, "id"), 0), "lista", name, "status", err == null ? "DA" : "NE", "poruka", err != null ? err : warn,
                    "ps", s(l, "ps"), "mt", s(l, "mt")));
        }
        return o("result", res);
    }

    /** Applies (sign 1) or reverses (sign -1) the stock effect of an uploaded list's action. */
    private void move(JsonObject l, int sign) {
        int eff = effect(l) * sign;
        if (eff == 0) return;
        rows(l, "rt_stavke").forEach(it -> {
            JsonObject a = itemArticle(it);
            if (a == null) return;
            JsonObject z = stockAt(a, s(l, "ps"), s(l, "mt"));
            if (z == null) a.getAsJsonArray("zalihe").add(z = o("ps", s(l, "ps"), "mt", s(l, "mt"), "kolicina", 0, "kol_slobodna", 0));
            double dq = eff * qty(it, a);
            z.addProperty("kolicina", d(z, "kolicina") + dq);
            z.addProperty("kol_slobodna", d(z, "kol_slobodna") + dq);
            changed.put("A" + s(a, "ident_sifra"), LocalDateTime.now());
        });
    }

    private int effect(JsonObject list) {
        JsonObject a = find("akcije", "sifra", s(list, "sifra_akcije"));
        return a == null ? 0 : i(a, "efekt");
    }

    private String actionName(JsonObject list) {
        JsonObject a = find("akcije", "sifra", s(list, "sifra_akcije"));
        return a == null ? s(list, "sifra_akcije") : s(a, "naziv");
    }

    private JsonObject itemArticle(JsonObject it) {
        JsonObject a = find("artikli", "ident_sifra", s(it, "ident_sifra"));
        return a != null ? a : article(s(it, "ean_kod"));
    }

    /** Quantity in the article's base unit: ident_kolicina if sent, else kolicina times the code's unit count. */
    private static double qty(JsonObject it, JsonObject a) {
        if (s(it, "ident_kolicina") != null && !s(it, "ident_kolicina").isBlank()) return d(it, "ident_kolicina");
        JsonObject c = a == null || s(it, "ean_kod") == null ? null : eanOf(a, s(it, "ean_kod"));
        return d(it, "kolicina") * (c == null ? 1 : d(c, "kolicina_jedinica"));
    }

    private JsonObject myList(String localId) {
        return rows("liste").filter(l -> i(l, "id_uredjaja") == dev && Objects.equals(s(l, "id"), localId)).findFirst().orElse(null);
    }

    private JsonObject serverList() {
        JsonObject l = q.containsKey("id_rt_zag") ? find("liste", "id_rt_zag", q.get("id_rt_zag")) : myList(req("local_id_rt_zag"));
        return need(l, "Lista " + q.getOrDefault("id_rt_zag", q.get("local_id_rt_zag")) + " ne postoji");
    }

    private JsonElement compare() {
        String request = q.get("request");
        if (!request.equals("CHECK_ONLY") && !request.equals("CHECK_ONLY_PRINT")) throw new Fail(400, "Nepoznat request " + request);
        JsonArray lists = bodyLists();
        if (lists.size() != 1) throw new Fail(400, "Usporedba prima točno jednu listu");
        JsonObject l = lists.get(0).getAsJsonObject();
        if (s(l, "id_dokumenta") == null) throw new Fail(400, "Lista " + s(l, "lista") + " nije vezana uz dokument");
        JsonObject doc = need(find("dokumenti", "id", s(l, "id_dokumenta")), "Dokument " + s(l, "id_dokumenta") + " ne postoji");
        Map<String, double[]> scanned = new LinkedHashMap<>();
        Map<String, JsonObject> firstItem = new HashMap<>();
        rows(l, "rt_stavke").forEach(it -> {
            JsonObject a = itemArticle(it);
            String key = a == null ? "?" + s(it, "ean_kod") : s(a, "ident_sifra");
            scanned.computeIfAbsent(key, k -> new double[1])[0] += qty(it, a);
            firstItem.putIfAbsent(key, it);
        });
        JsonArray res = new JsonArray();
        Map<String, JsonObject> docRows = new LinkedHashMap<>();
        rows(doc, "stavke").forEach(di -> {
            JsonObject r = docRows.get(s(di, "ident_sifra"));
            if (r == null) {
                docRows.put(s(di, "ident_sifra"), r = o("ean_kod", s(di, "ean_kod"), "id_stavke", i(di, "id"), "ident_sifra", s(di, "ident_sifra"),
                        "o_ident_sifra", s(di, "opis"), "sif_jed_mj", s(di, "sif_jed_mj"), "rbr_stavke", i(di, "rbr_stavke"), "kolicina_dok", 0.0));
                res.add(r);
            }
            r.addProperty("kolicina_dok", d(r, "kolicina_dok") + d(di, "kolicina"));
        });
        for (String k : scanned.keySet()) {
            if (!docRows.containsKey(k)) {
                JsonObject a = k.startsWith("?") ? null : find("artikli", "ident_sifra", k);
                res.add(o("ean_kod", s(firstItem.get(k), "ean_kod"), "ident_sifra", a == null ? null : k,
                        "o_ident_sifra", a == null ? s(firstItem.get(k), "naziv_artikla") : s(a, "opis"), "sif_jed_mj", a == null ? null : s(a, "sif_jed_mj"), "kolicina_dok", 0.0));
            }
        }
        for (JsonElement e : res) {
            JsonObject r = e.getAsJsonObject();
            String k = s(r, "ident_sifra") == null ? "?" + s(r, "ean_kod") : s(r, "ident_sifra");
            double rt = scanned.containsKey(k) ? scanned.get(k)[0] : 0, dok = d(r, "kolicina_dok");
            JsonObject a = s(r, "ident_sifra") == null ? null : find("artikli", "ident_sifra", s(r, "ident_sifra"));
            JsonObject z = a == null ? null : stockAt(a, s(l, "ps"), s(l, "mt"));
            int level = a == null ? 13 : !r.has("id_stavke") ? 12 : rt == 0 ? 11 : rt != dok ? 21 : 31;
            r.addProperty("kolicina_rt", rt);
            r.addProperty("local_id_rt_stavke", firstItem.containsKey(k) ? i(firstItem.get(k), "id") : 0);
            r.addProperty("razina_sukladnosti", level);
            r.addProperty("komentar_sukladnosti", level == 13 ? "Nepoznat kod" : level == 12 ? "Artikl nije na dokumentu"
                    : level == 11 ? "Artikl nije skeniran" : level == 21 ? "Razlika " + fmt(rt - dok) : "U redu");
            r.addProperty("prikazati_kolicinu_zalihe", z == null ? "NE" : "DA");
            if (z != null) r.addProperty("kolicina_zalihe", d(z, "kolicina"));
        }
        if (request.equals("CHECK_ONLY_PRINT")) {
            if (console != null) console.println("ERP ispisuje usporedbu liste " + s(l, "lista") + " s dokumentom " + s(doc, "broj_ispis"));
            log("ISPIS_USPOREDBE", "Usporedba liste " + s(l, "lista") + " s dokumentom " + s(doc, "broj_ispis"));
        }
        return o("result", res);
    }

    private JsonElement checkRegal() {
        JsonObject h = JsonParser.parseString(req("json_rt_zag")).getAsJsonArray().get(0).getAsJsonObject();
        String regal = s(h, "br_regala");
        List<String> clash = regal == null || regal.isBlank() ? List.of() : rows("liste").filter(l -> "AKTIVNA".equals(s(l, "status"))
                && regal.equalsIgnoreCase(s(l, "br_regala")) && Objects.equals(s(l, "ps"), s(h, "ps")) && Objects.equals(s(l, "mt"), s(h, "mt"))
                && !(i(l, "id_uredjaja") == dev && Objects.equals(s(l, "id"), s(h, "local_id"))))
                .map(l -> "Regal " + regal + " je već popisan na listi '" + s(l, "lista") + "' (" + s(l, "korisnik_kreiranja") + ", " + s(l, "vrijeme_kreiranja") + ")")
                .collect(Collectors.toList());
        return o("result", arr(Stream.of(o("dopusten_nastavak", clash.isEmpty() ? "DA" : "NE", "poruka", clash.isEmpty() ? null : String.join("\n", clash)))));
    }

    private JsonElement checkDocument() {
        String request = req("request"), ps = q.get("ps"), mt = q.get("mt");
        if (request.equals("CIJENA_DOB")) {
            String cond = req("dodatni_uvjet");
            int dash = cond.lastIndexOf('-');
            String ident = dash < 0 ? cond : cond.substring(0, dash);
            JsonObject a = need(article(ident), "Artikl " + ident + " ne postoji");
            JsonObject doc = dash < 0 ? null : find("dokumenti", "id", cond.substring(dash + 1));
            JsonObject di = doc == null ? null : rows(doc, "stavke").filter(x -> s(a, "ident_sifra").equals(s(x, "ident_sifra")) && x.has("nab_cijena")).findFirst().orElse(null);
            JsonObject z = stockAt(a, ps, mt);
            if (di == null && (z == null || !z.has("cijena"))) throw new Fail(404, "Nema nabavne cijene za artikl " + ident);
            return checkResult(String.valueOf(di != null ? d(di, "nab_cijena") : d(z, "cijena")));
        }
        if (!List.of("NOVI_DOKUMENT", "UREDI_DOKUMENT", "SKENIRANJE", "GOTOV_DOKUMENT").contains(request))
            throw new Fail(400, "Nepoznat request " + request);
        if (rows("lokacije").noneMatch(c -> Objects.equals(s(c, "ps"), ps) && Objects.equals(s(c, "mt"), mt)))
            throw new Fail(400, "Nepoznato mjesto troška " + ps + "/" + mt);
        JsonObject type = need(find("vrste_dok", "sif_vrste", req("sif_vrste")), "Vrsta dokumenta " + q.get("sif_vrste") + " ne postoji");
        String pc = q.get("sif_partnera");
        JsonObject p = pc == null || pc.isEmpty() ? null : partner();
        if ("".equals(q.get("sif_lokacije"))) q.remove("sif_lokacije"); // a partner without locations
        if (p == null && "DA".equals(s(type, "dok_vd_obavezan_partner"))) throw new Fail(400, s(type, "opis") + " traži partnera");
        List<String> info = new ArrayList<>();
        if (p != null) {
            if (q.get("sif_lokacije") != null && find(p.getAsJsonArray("partneri_lokacije"), "sif_lokacije", q.get("sif_lokacije")) == null)
                throw new Fail(404, "Partner " + pc + " nema lokaciju " + q.get("sif_lokacije"));
            if (rows(p, "partneri_vrste_dok").count() > 0 && find(p.getAsJsonArray("partneri_vrste_dok"), "sif_vrste", s(type, "sif_vrste")) == null)
                throw new Fail(409, "Partneru " + pc + " nije dopuštena vrsta dokumenta " + s(type, "sif_vrste"));
            if ("DA".equals(s(p, "obavezna_lokacija")) && q.get("sif_lokacije") == null) throw new Fail(400, "Partner " + pc + " traži lokaciju");
            double saldo = saldo(p);
            if (saldo > 0 && request.endsWith("DOKUMENT") && !request.startsWith("GOTOV")) info.add("Otvoreni saldo partnera: " + fmt(saldo) + " EUR");
        }
        if (request.equals("SKENIRANJE") || request.equals("GOTOV_DOKUMENT")) {
            JsonObject l = bodyLists().get(0).getAsJsonObject();
            if (request.equals("GOTOV_DOKUMENT") && rows(l, "rt_stavke").count() == 0) throw new Fail(400, "Dokument nema stavki");
            JsonObject act = q.containsKey("sifra_akcije") ? action(q.get("sifra_akcije")) : null;
            Map<JsonObject, Double> sum = new LinkedHashMap<>();
            rows(l, "rt_stavke").forEach(it -> {
                JsonObject a = itemArticle(it);
                if (a == null) info.add("Nepoznat kod " + s(it, "ean_kod"));
                else sum.merge(a, qty(it, a), Double::sum);
            });
            if (act != null && i(act, "efekt") < 0) sum.forEach((a, n) -> {
                JsonObject z = stockAt(a, ps, mt);
                double free = z == null ? 0 : d(z, "kol_slobodna");
                if (n > free) info.add("Nedovoljna zaliha " + s(a, "ident_sifra") + ": traženo " + fmt(n) + ", slobodno " + fmt(free));
            });
        }
        return checkResult(info.isEmpty() ? null : String.join("\n", info));
    }

    private static JsonObject checkResult(String msg) {
        return o("result", arr(Stream.of(o("poruka", msg))));
    }

    private JsonElement actions() {
        boolean docs = "CHECK_ONLY".equals(q.get("request"));
        JsonArray a = arr(rows("akcije").filter(x -> !docs || "DA".equals(s(x, "dokument_veza"))));
        return o("akcije_count", a.size(), "akcije", a);
    }

    private boolean available(JsonObject d) {
        String st = s(d, "status");
        return st == null || ("PREUZET".equals(st) && i(d, "id_uredjaja") == dev);
    }

    private JsonElement openDocuments() {
        String act = req("sifra_akcije"), filter = q.containsKey("dodatni_uvjet") ? s(JsonParser.parseString(q.get("dodatni_uvjet")).getAsJsonObject(), "lista") : null;
        JsonArray r = arr(rows("dokumenti").filter(d -> available(d) && act.equals(s(d, "sifra_akcije"))
                && Objects.equals(q.get("ps"), s(d, "ps")) && Objects.equals(q.get("mt"), s(d, "mt"))
                && (filter == null || Stream.of("broj_ispis", "broj", "orig_br", "narudzba", "partner")
                .anyMatch(k -> s(d, k) != null && s(d, k).toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)))))
                .map(d -> {
                    JsonObject h = d.deepCopy();
                    h.remove("stavke");
                    return h;
                }));
        return o("dokumenti_count", r.size(), "dokumenti", r);
    }

    private List<String> docIds() {
        if (q.containsKey("id_dokumenta")) return List.of(q.get("id_dokumenta"));
        List<String> ids = rows(JsonParser.parseString(req("lista_dokumenata")).getAsJsonArray()).map(x -> s(x, "id_dokumenta")).collect(Collectors.toList());
        if (ids.isEmpty()) throw new Fail(400, "Lista dokumenata je prazna");
        return ids;
    }

    private JsonElement fetchDocuments() {
        JsonArray r = new JsonArray();
        for (String id : docIds()) {
            JsonObject d = find("dokumenti", "id", id);
            if (d == null || !Objects.equals(q.get("ps"), s(d, "ps")) || !Objects.equals(q.get("mt"), s(d, "mt"))
                    || !Objects.equals(q.get("sifra_akcije"), s(d, "sifra_akcije"))) continue;
            if (!available(d)) throw new Fail(409, "Dokument " + s(d, "broj_ispis") + ("ZAVRSEN".equals(s(d, "status")) ? " je već obrađen"
                    : " je preuzet na uređaju " + s(d, "id_uredjaja")));
            d.addProperty("status", "PREUZET");
            d.addProperty("id_uredjaja", dev);
            r.add(withStock(d));
        }
        return o("result", r);
    }

    /** Copy of a document whose items that show stock carry the current stock at the document's ps/mt. */
    private JsonObject withStock(JsonObject d) {
        JsonObject c = d.deepCopy();
        rows(c, "stavke").filter(it -> "DA".equals(s(it, "prikazati_kolicinu_zalihe"))).forEach(it -> {
            JsonObject a = itemArticle(it), z = a == null ? null : stockAt(a, s(c, "ps"), s(c, "mt"));
            if (z != null) it.addProperty("kolicina_zalihe", d(z, "kolicina"));
        });
        return c;
    }

    private JsonElement mergeDocuments() {
        List<String> ids = docIds();
        if (ids.size() < 2) throw new Fail(400, "Za spajanje su potrebna barem dva dokumenta");
        List<JsonObject> docs = new ArrayList<>();
        for (String id : ids) {
            JsonObject d = need(find("dokumenti", "id", id), "Dokument " + id + " ne postoji");
            if (!available(d)) throw new Fail(409, "Dokument " + s(d, "broj_ispis") + " nije dostupan");
            if (!"DA".equals(s(d, "mobdoc_dopust_spoj_dok"))) throw new Fail(409, "Dokument " + s(d, "broj_ispis") + " se ne smije spajati");
            if (!docs.isEmpty() && !Objects.equals(s(d, "partner"), s(docs.get(0), "partner"))) throw new Fail(409, "Dokumenti nisu istog partnera");
            docs.add(d);
        }
        JsonObject m = docs.get(0).deepCopy();
        int id = nextDoc++;
        m.addProperty("id", id);
        m.addProperty("broj_ispis", "SPOJ " + docs.stream().map(d -> s(d, "broj_ispis")).collect(Collectors.joining("+")));
        m.addProperty("status", "PREUZET");
        m.addProperty("id_uredjaja", dev);
        Map<String, JsonObject> items = new LinkedHashMap<>();
        docs.forEach(d -> rows(d, "stavke").forEach(it -> items.merge(s(it, "ident_sifra"), it.deepCopy(), (x, y) -> {
            x.addProperty("kolicina", d(x, "kolicina") + d(y, "kolicina"));
            return x;
        })));
        JsonArray st = new JsonArray();
        items.values().forEach(it -> {
            it.addProperty("id", nextItem++);
            it.addProperty("id_dok_zag", id);
            it.addProperty("rbr_stavke", st.size() + 1);
            st.add(it);
        });
        m.add("stavke", st);
        docs.forEach(d -> {
            d.addProperty("status", "SPOJEN");
            d.addProperty("spojen_u", id);
        });
        db.getAsJsonArray("dokumenti").add(m);
        return o("result", arr(Stream.of(m)));
    }

    private JsonElement changeDocument() {
        String type = req("tip_promjene");
        String msg = null;
        boolean ok = true;
        switch (type) {
            case "PARTNER_EMAIL": {
                String mail = s(JsonParser.parseString(req("vrijednost")).getAsJsonArray().get(0).getAsJsonObject(), "Receiver");
                if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Neispravna e-mail adresa: " + mail);
                if (q.containsKey("id_rt_zag") || q.containsKey("local_id_rt_zag")) {
                    serverList().addProperty("partner_email", mail);
                } else { // before upload: the partner's own address
                    partner().addProperty("e_mail", mail);
                    changed.put("P" + q.get("sif_partnera"), LocalDateTime.now());
                }
                break;
            }
            case "STORNO": {
                JsonObject l = serverList();
                if ("STORNO".equals(s(l, "status"))) {
                    ok = false;
                    msg = "Dokument " + s(l, "lista") + " je već storniran";
                } else {
                    move(l, -1);
                    l.addProperty("status", "STORNO");
                    msg = "Dokument " + s(l, "lista") + " je storniran";
                }
                break;
            }
            case "KONTROLA_BR_ORIG_DOK":
            case "BR_ORIG_DOK": {
                JsonObject d = need(find("dokumenti", "id", req("id_dokumenta")), "Dokument " + q.get("id_dokumenta") + " ne postoji");
                String v = req("vrijednost");
                JsonObject other = rows("dokumenti").filter(x -> x != d && v.equals(s(x, "orig_br")) && Objects.equals(s(x, "partner"), s(d, "partner")))
                        .findFirst().orElse(null);
                if (other != null) {
                    ok = false;
                    msg = "Originalni broj " + v + " već ima dokument " + s(other, "broj_ispis");
                } else if (type.equals("BR_ORIG_DOK")) {
                    d.addProperty("orig_br", v);
                }
                break;
            }
            default: throw new Fail(400, "Nepoznat tip promjene " + type);
        }
        return o("result", arr(Stream.of(o("dopusten_nastavak", ok ? "DA" : "NE", "poruka", msg))));
    }

    private JsonElement deleteList() {
        String local = req("local_id_rt_zag");
        if (q.containsKey("id_dokumenta")) {
            JsonObject d = need(find("dokumenti", "id", q.get("id_dokumenta")), "Dokument " + q.get("id_dokumenta") + " ne postoji");
            if ("PREUZET".equals(s(d, "status")) && i(d, "id_uredjaja") == dev) {
                d.remove("status");
                d.remove("id_uredjaja");
            }
        }
        return log("BRISANJE_LISTE", "Lokalna lista " + local + (q.containsKey("id_dokumenta") ? ", dokument " + q.get("id_dokumenta") : ""));
    }

    private JsonObject downloadList() {
        JsonObject l = dotted(need(find("liste", "id_rt_zag", req("id_rt_zag")), "Lista " + q.get("id_rt_zag") + " ne postoji"));
        l.addProperty("izmjena_naziva", "NE");
        return l;
    }

    /** Copy of a list whose item quantities use a dot as the decimal separator. */
    private static JsonObject dotted(JsonObject list) {
        JsonObject l = list.deepCopy();
        rows(l, "rt_stavke").forEach(it -> {
            for (String k : new String[]{"kolicina", "ident_kolicina", "broj_paketa", "kolicina_bruto", "kolicina_tara", "izvagana_masa"})
                if (s(it, k) != null) it.addProperty(k, fmtDot(d(it, k)));
        });
        return l;
    }

    // ---------- printing ----------

    private JsonElement printableDocuments() {
        return o("result", arr(rows("liste").filter(l -> i(l, "id_uredjaja") == dev && s(l, "sif_vrste") != null).map(l -> {
            JsonObject t = find("vrste_dok", "sif_vrste", s(l, "sif_vrste")), p = find("partneri", "sif_partnera", s(l, "sif_partnera"));
            JsonObject r = pick(l, "id_rt_zag", "lista", "ps", "mt", "korisnik_kreiranja", "vrijeme_kreiranja", "sif_vrste", "sif_partnera",
                    "sif_lokacije", "komentar", "id_uredjaja", "partner_email");
            r.add("local_id", l.get("id"));
            r.addProperty("o_sif_partnera", p == null ? null : s(p, "opis"));
            r.addProperty("opis", (t == null ? s(l, "sif_vrste") : s(t, "opis")) + ("STORNO".equals(s(l, "status")) ? " (storniran)" : ""));
            r.addProperty("dopust_upis_email", t == null ? "NE" : s(t, "upis_email"));
            JsonObject src = find("dokumenti", "id", s(l, "id_dokumenta"));
            r.addProperty("app_polazni_dokument", src == null ? null : s(src, "broj_ispis"));
            r.addProperty("app_zavrsni_dokument", s(l, "sif_vrste") + "-" + s(l, "id_rt_zag"));
            r.addProperty("app_status_zavrsnog_dokumenta", s(l, "status"));
            r.addProperty("id_app_polazni_dokument", num(s(l, "id_dokumenta"), 0));
            r.add("id_app_zavrsni_dokument", l.get("id_rt_zag"));
            r.addProperty("osnovni_dokument", "DA");
            return r;
        })));
    }

    private JsonElement documentItems() {
        JsonObject l = serverList();
        JsonObject r = pick(l, "id_uredjaja", "lista", "ps", "mt", "obradjeno", "komentar", "br_regala", "zavrsna_obrada", "sifra_akcije",
                "sif_vrste", "tiskanje", "sif_partnera", "sif_lokacije", "sif_nac_pla", "id_ect_transakcije", "br_orig_dok");
        r.add("stavke", dotted(l).get("rt_stavke"));
        return o("result", arr(Stream.of(r)));
    }

    private JsonElement printList() {
        JsonObject l = myList(req("local_id_rt_zag"));
        if (l == null) return o("result", new JsonArray(), "poruka", "Nema dokumenta za ispis za listu " + q.get("local_id_rt_zag"));
        JsonObject t = find("vrste_dok", "sif_vrste", s(l, "sif_vrste")), p = find("partneri", "sif_partnera", s(l, "sif_partnera"));
        // After an upload (no request) the list's print option decides: P/PE print, E/PE send by e-mail, N/E give no page;
        // a list without an option is "Bez ispisa" (N), as the app shows it.
        String opt = q.containsKey("request") ? "" : Objects.toString(s(l, "tiskanje"), "N");
        if ((opt.equals("E") || opt.equals("PE")) && console != null) console.println("ERP šalje dokument " + s(l, "lista") + " e-mailom na "
                + Objects.toString(s(l, "partner_email"), p == null ? null : s(p, "e_mail")));
        if (opt.equals("N") || opt.equals("E")) return o("result", new JsonArray());
        List<String> head = new ArrayList<>(List.of("Mjesto troška: " + s(l, "ps") + "/" + s(l, "mt") + "   Akcija: " + actionName(l),
                "Kreirao: " + Objects.toString(s(l, "korisnik_kreiranja"), "-") + "   " + Objects.toString(s(l, "vrijeme_kreiranja"), "") + "   Zaprimljeno: " + s(l, "vrijeme_prijema")));
        if (p != null) head.add("Partner: " + s(p, "sif_partnera") + " " + s(p, "opis") + ", " + s(p, "adresa") + ", " + s(p, "o_sif_poste"));
        if ("STORNO".equals(s(l, "status"))) head.add("STORNIRANO");
        List<String[]> r = new ArrayList<>();
        rows(l, "rt_stavke").forEach(it -> {
            JsonObject a = itemArticle(it);
            r.add(new String[]{String.valueOf(r.size() + 1), a == null ? s(it, "ean_kod") : s(a, "ident_sifra"),
                    a == null ? s(it, "naziv_artikla") : s(a, "opis"), fmt(qty(it, a)), a == null ? "" : s(a, "sif_jed_mj")});
        });
        String title = (t == null ? "Lista" : s(t, "opis")) + " " + s(l, "lista");
        log("ISPIS", title + (q.containsKey("request") ? " (" + q.get("request") + ")" : ""));
        return o("result", arr(Stream.of(o("rbr", 1, "naziv_datoteke", title.replaceAll("[\\s/\\\\:]+", "_") + ".pdf", "data", pdf(title, head, r)))));
    }

    /** A4 PDF with a title, head lines and a five-column table (rbr, šifra, naziv, količina, jmj), base64. */
    static String pdf(String title, List<String> head, List<String[]> rows) {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            float[] x = {40, 70, 150, 440, 510};
            int[] w = {5, 15, 55, 12, 8};
            PDPageContentStream cs = null;
            float y = 0;
            for (int n = -1; n < rows.size(); n++) {
                if (cs == null || y < 50) {
                    if (cs != null) cs.close();
                    PDPage page = new PDPage(PDRectangle.A4);
                    doc.addPage(page);
                    cs = new PDPageContentStream(doc, page);
                    y = 800;
                    if (doc.getNumberOfPages() == 1) {
                        text(cs, PDType1Font.HELVETICA_BOLD, 14, x[0], y, title, 70);
                        for (String h : head) text(cs, PDType1Font.HELVETICA, 9, x[0], y -= 14, h, 110);
                        y -= 10;
                    }
                    String[] hd = {"Rbr", "Šifra", "Naziv", "Količina", "JMJ"};
                    for (int c = 0; c < 5; c++) text(cs, PDType1Font.HELVETICA_BOLD, 9, x[c], y - 14, hd[c], 10);
                    y -= 28;
                }
                if (n < 0) continue;
                for (int c = 0; c < 5 && c < rows.get(n).length; c++) text(cs, PDType1Font.HELVETICA, 9, x[c], y, rows.get(n)[c], w[c]);
                y -= 13;
            }
            cs.close();
            doc.save(out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new Fail(500, "Greška pri izradi PDF-a: " + e.getMessage());
        }
    }

    private static void text(PDPageContentStream cs, PDType1Font f, float size, float x, float y, String s, int max) throws IOException {
        StringBuilder b = new StringBuilder();
        for (char c : (s == null ? "" : s).toCharArray()) {
            String t = String.valueOf(c);
            if (!encodable(f, t)) t = c == 'đ' ? "d" : c == 'Đ' ? "D" : Normalizer.normalize(t, Normalizer.Form.NFD).substring(0, 1);
            b.append(encodable(f, t) ? t : "?");
        }
        cs.beginText();
        cs.setFont(f, size);
        cs.newLineAtOffset(x, y);
        cs.showText(b.length() > max ? b.substring(0, max) : b.toString());
        cs.endText();
    }

    private static boolean encodable(PDType1Font f, String t) {
        try {
            f.encode(t);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---------- surveys ----------

    private JsonElement surveys() {
        Set<String> present = new HashSet<>();
        if (q.containsKey("lista_postojecih"))
            rows(JsonParser.parseString(q.get("lista_postojecih")).getAsJsonArray()).forEach(x -> present.add(s(x, "id")));
        return o("ankete_zag", arr(rows("ankete").filter(a -> !present.contains(s(a, "id_ankete_zag"))
                && !surveysDone.contains(dev + ":" + s(a, "id_ankete_zag")))));
    }

    private JsonElement uploadSurvey() {
        if (!"BARAPP_UPDATE".equals(q.get("tip_obrade"))) throw new Fail(400, "Nepoznat tip obrade " + q.get("tip_obrade"));
        JsonArray heads = body == null || body.isBlank() ? null : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("ankete_zag");
        if (heads == null || heads.size() == 0) throw new Fail(400, "Zahtjev ne sadrži anketu");
        for (JsonElement e : heads) {
            JsonObject h = e.getAsJsonObject();
            JsonObject s = need(find("ankete", "id_ankete_zag", s(h, "id_ankete_zag")), "Anketa " + s(h, "id_ankete_zag") + " ne postoji");
            List<String> missing = rows(s, "ankete_grupe").flatMap(g -> rows(g, "ankete_stavke")).filter(x -> "DA".equals(s(x, "obavezan_odgovor"))
                    && rows(h, "ankete_grupe").flatMap(g -> rows(g, "ankete_stavke")).noneMatch(y -> Objects.equals(s(y, "id_ankete_stavke"), s(x, "id_ankete_stavke"))
                    && (s(y, "odgovor_c") != null || s(y, "odgovor_n") != null || s(y, "odgovor_d") != null)))
                    .map(x -> s(x, "tekst")).collect(Collectors.toList());
            if (!missing.isEmpty()) throw new Fail(400, "Nedostaju obavezni odgovori: " + String.join("; ", missing));
            if (!s.has("odgovori")) s.add("odgovori", new JsonArray());
            s.getAsJsonArray("odgovori").add(o("id_uredjaja", dev, "korisnik", user, "vrijeme", TS.format(LocalDateTime.now()), "anketa", h));
            surveysDone.add(dev + ":" + s(h, "id_ankete_zag"));
        }
        return new JsonObject();
    }

    // ---------- helpers ----------

    private Stream<JsonObject> rows(String table) {
        return rows(db.getAsJsonArray(table));
    }

    private static Stream<JsonObject> rows(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? rows(o.getAsJsonArray(key)) : Stream.empty();
    }

    private static Stream<JsonObject> rows(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l.stream();
    }

    private JsonObject find(String table, String key, String value) {
        return find(db.getAsJsonArray(table), key, value);
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        return value == null || a == null ? null : rows(a).filter(x -> value.equals(s(x, key))).findFirst().orElse(null);
    }

    private static JsonObject need(JsonObject x, String msg) {
        if (x == null) throw new Fail(404, msg);
        return x;
    }

    private String req(String k) {
        String v = q.get(k);
        if (v == null || v.isEmpty()) throw new Fail(400, "Nedostaje parametar " + k);
        return v;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (src.has(k)) r.add(k, src.get(k));
        return r;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isBlank() ? 0 : Double.parseDouble(v.trim().replace(',', '.'));
    }

    private static int i(JsonObject o, String k) {
        return num(s(o, k), 0);
    }

    private static int num(String v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%,.2f", v).replace(',', 'x').replace('.', ',').replace('x', '.');
    }

    private static String fmtDot(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) r.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) r.addProperty((String) kv[k], (Number) v);
            else if (v != null) r.addProperty((String) kv[k], v.toString());
        }
        return r;
    }

    private static JsonArray arr(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    /** Table rows as the app reads them: rbr -1 column weights, 0 the header, then data rows. */
    private static JsonArray table(String[] weights, String[] header, List<String[]> data) {
        JsonArray t = new JsonArray();
        List<String[]> all = new ArrayList<>(List.of(weights, header));
        all.addAll(data);
        for (int r = 0; r < all.size(); r++) {
            JsonObject row = o("rbr", r - 1, "upozorenje", "NE");
            for (int c = 0; c < all.get(r).length; c++) row.addProperty("kolona" + (c + 1), all.get(r)[c]);
            t.add(row);
        }
        return t;
    }

    private static String count(JsonArray t) {
        return String.valueOf(Math.max(0, t.size() - 2));
    }

    private static byte[] digest(String alg, byte[]... parts) {
        try {
            MessageDigest m = MessageDigest.getInstance(alg);
            for (byte[] p : parts) m.update(p);
            return m.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }
}
