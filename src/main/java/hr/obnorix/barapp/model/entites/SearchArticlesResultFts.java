package hr.obnorix.barapp.model.entites;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Entity koja odgovara rezultatu pretraživanja <i>full-text</i> tablice.
 */
public class SearchArticlesResultFts {
    private String identCode;
    private String description;
    private String shortDescription;
    private byte[] matchInfo;
    private String codes;
    private String mainEanCode;

    public SearchArticlesResultFts(String identCode, String description, String shortDescription, byte[] matchInfo,
                                   String codes, String mainEanCode) {
        this.identCode = identCode;
        this.description = description;
        this.shortDescription = shortDescription;
        this.matchInfo = matchInfo;
        this.codes = codes;
        this.mainEanCode = mainEanCode;
    }

    /**
     * Calculates a relevance score from the SQLite FTS matchinfo blob.
     */
    public static double calculateScore(byte[] matchOffsetInfo) {
        // A null or empty blob scores 0.
        if (ArrayUtils.isEmpty(matchOffsetInfo)) return 0;

        // The blob is read as little-endian 32-bit ints. Trailing bytes short of four are ignored.
        IntBuffer intBuffer = ByteBuffer.wrap(matchOffsetInfo).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] intValues = new int[intBuffer.remaining()];
        intBuffer.get(intValues);

        /*
         * The first entry is the number of phrases in the query,
         * the second entry is the number of columns in the table.
         * */
        int numPhrases = intValues[0];
        int numCol = intValues[1];
        double score = 0;
        /*
         * For each phrase and column, three values follow: hits in the current
         * row, hits in all rows, and the number of rows containing the phrase.
         * */
        for (int i = 0; i < numPhrases; i++) {
            for (int b = 0; b < numCol; b++) {
                // After the two header ints come three ints per phrase and column. For 3 columns,
                // phrase 1 and column 2 give offset (3 + 2) * 3 = 15, so the code reads ints 17
                // and 18.
                int offset = (i * numCol + b) * 3;
                // offset + 2 is the first int of the triple, the hits in the current row. offset +
                // 3 is the second, the hits in all rows.
                int hitCount = intValues[offset + 2];
                int globalHitCount = intValues[offset + 3];
                // Adds the row's share of all hits; 1 hit out of 4 overall adds 0.25. Pairs with
                // no hits anywhere are skipped, which also avoids dividing by zero.
                if (globalHitCount > 0) score += ((double) hitCount / (double) globalHitCount);
            }
        }
        return score;
    }

    public String getIdentCode() {
        return identCode;
    }

    public void setIdentCode(String identCode) {
        this.identCode = identCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public byte[] getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(byte[] matchInfo) {
        this.matchInfo = matchInfo;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getDisplayCodes() {
        // Splits codes on whitespace and joins them with ", ", so "a b  c" gives "a, b, c". Null
        // codes gives null.
        return StringUtils.join(StringUtils.split(codes), ", ");
    }

    public String getMainEanCode() {
        return mainEanCode;
    }

    public void setMainEanCode(String mainEanCode) {
        this.mainEanCode = mainEanCode;
    }
}
