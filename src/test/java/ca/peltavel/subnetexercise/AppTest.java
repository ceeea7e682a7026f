/*
 * Runs the real launcher and QuizActivity under Robolectric and checks each quiz by working out
 * the expected answer again from the question text it shows. open() taps a launcher row, follows
 * the recorded intent into a QuizActivity kept in the quiz field, and text() and tap() then read
 * and click that screen. round() uses two taps, one for a question and one for its answers. The
 * static helpers redo the address arithmetic on their own, holding unsigned 32-bit values in
 * longs.
 */
package ca.peltavel.subnetexercise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each quiz through the launcher and QuizActivity, as the app joins them. The quizzes draw at
 * random, so each answer is checked against its own question over several rounds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * This must keep the order of MainActivity.quizzes, because a class's index here is its
     * launcher row. open() and the label check at row 5 rely on that.
     */
    static final Class<?>[] ROWS = {BinToDecQuiz.class, BinToDecQuizWithSol.class,
            DecToBinQuiz.class, DecToBinQuizWithSol.class, DecToHexQuiz.class, HexToDecQuiz.class,
            CIDRQuiz.class, MaskQuiz.class, WildMaskQuiz.class, FromCIDRfromWildMaskQuiz.class,
            ClassTypeQuiz.class, EndingQuiz.class, FindAddressTypeQuiz.class,
            FindNetworkAndBoardcast.class, FindNetworkQuiz.class, SummarizationQuiz.class,
            VLSMQuiz.class};
    /**
     * Questions are drawn at random, so each quiz is sampled this many times to reach a spread of
     * cases.
     */
    static final int ROUNDS = 25;

    /**
     * Set by open() and read by text(), tap() and round(). In launcherListsEveryQuizAndOpensIt it
     * ends up holding the last activity opened.
     */
    QuizActivity quiz;

    /** Starts the launcher, taps the quiz's row and starts the activity that it asks for. */
    QuizActivity open(Class<?> quizClass) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.getListView();
        // indexOf returns -1 for a class missing from ROWS, so only listed quizzes can be opened
        // this way.
        int row = java.util.Arrays.asList(ROWS).indexOf(quizClass);
        // A null view is enough here: the click reaches onListItemClick with this position, which
        // is all MainActivity reads.
        list.performItemClick(null, row, list.getItemIdAtPosition(row));
        // Checks the static hand-off itself, because the started intent carries no quiz.
        assertSame(quizClass, Data.quiz.getClass());
        // Robolectric records started intents instead of launching them, so the test takes the
        // intent and replays it by hand below.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        quiz = Robolectric.buildActivity(QuizActivity.class, started).setup().get();
        return quiz;
    }

    String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the root view of the content frame, which acts as the tap-anywhere target for the
     * quiz screen.
     */
    void tap() {
        ((ViewGroup) quiz.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    /** One question and its answer: {question, answer, answer2}. */
    String[] round() {
        // The first tap shows a new question. The empty-answer assertion catches a screen that
        // still shows the previous answer.
        tap();
        String question = text(R.id.quesTv);
        assertEquals("", text(R.id.answerTv));
        tap();
        return new String[] {question, text(R.id.answerTv), text(R.id.answer2Tv)};
    }

    static long ip(String dotted) {
        long v = 0;
        for (String octet : dotted.trim().split("\\.")) v = v * 256 + Integer.parseInt(octet);
        return v;
    }

    /**
     * The inverse of ip(): it takes each octet back out by shifting and keeping the low 8 bits.
     */
    static String dotted(long v) {
        return (v >> 24 & 255) + "." + (v >> 16 & 255) + "." + (v >> 8 & 255) + "." + (v & 255);
    }

    static long mask(int prefix) {
        // The final mask keeps 32 bits. Prefix 26 gives 0xFFFFFFC0, which is 255.255.255.192.
        // Prefix 0 shifts by 32 and leaves only high bits, which the mask clears to 0. Prefix 32
        // gives all ones.
        return 0xFFFFFFFFL << (32 - prefix) & 0xFFFFFFFFL;
    }

    static long wildcard(int prefix) {
        // Complement within 32 bits. For example, prefix 26 gives 0.0.0.63.
        return ~mask(prefix) & 0xFFFFFFFFL;
    }

    static String bits(long v) {
        // Setting bit 32 forces exactly 33 binary digits, so leading zeros survive. The extra
        // leading 1 is then dropped. For example, 5 becomes 00000000.00000000.00000000.00000101.
        String s = Long.toBinaryString(v | 1L << 32).substring(1);
        return s.substring(0, 8) + "." + s.substring(8, 16) + "." + s.substring(16, 24) + "."
                + s.substring(24);
    }

    @Test
    public void launcherListsEveryQuizAndOpensIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ties the resource array to ROWS by its length and by the label at row 5, the
        // HexToDecQuiz row.
        assertEquals(ROWS.length, main.getListView().getAdapter().getCount());
        assertEquals("Hex to Decimal", main.getListView().getAdapter().getItem(5));
        for (Class<?> row : ROWS) open(row);
    }

    @Test
    public void quizScreenShowsTitlesAndTimesTheQuestion() throws Exception {
        open(FindNetworkAndBoardcast.class);
        TextView question = quiz.findViewById(R.id.quesTv);
        assertEquals("Find Network And Boardcast", question.getText().toString());
        assertEquals("Tap Screen To Start", text(R.id.answerTv));
        assertEquals(Color.parseColor("#FABEFF"), question.getCurrentTextColor());
        assertEquals(Color.parseColor("#42D4FF"),
                ((TextView) quiz.findViewById(R.id.answer2Tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF95FB"),
                ((TextView) quiz.findViewById(R.id.timeTv)).getCurrentTextColor());
        // Text sizes are in sp, so the expected pixel sizes scale with the device's scaledDensity.
        float sp = quiz.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(30 * sp, question.getTextSize(), 0.01);
        assertEquals(13 * sp, ((TextView) quiz.findViewById(R.id.answerTv)).getTextSize(), 0.01);

        tap();
        // Real sleeps followed by idling the main looper let posted timer updates run. After about
        // half a second the display must have left zero without passing 00:00:09.
        Thread.sleep(450);
        shadowOf(Looper.getMainLooper()).idle();
        String first = text(R.id.timeTv);
        assertTrue(first, first.matches("00:00:0[1-9]"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        String later = text(R.id.timeTv);
        // String comparison works here only because the fields are zero-padded to a fixed width.
        assertTrue(later + " after " + first, later.compareTo(first) > 0);

        // The second tap reveals the answer and must stop the clock. The 100 ms wait lets any
        // pending update land before the two readings 300 ms apart are compared.
        tap();
        assertTrue(text(R.id.answerTv).contains("Network:"));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        String stopped = text(R.id.timeTv);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, text(R.id.timeTv));
    }

    @Test
    public void binaryToDecimal() {
        open(BinToDecQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            // Spaces between bit groups are removed before parsing in base 2. The question is
            // passed as the assertion message so a failure shows it.
            assertEquals(r[0], Integer.parseInt(r[0].replace(" ", ""), 2) + "", r[1]);
        }
    }

    @Test
    public void binaryToDecimalWithSolution() {
        open(BinToDecQuizWithSol.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            String binary = r[0].replace(" ", "");
            int value = Integer.parseInt(binary, 2);
            String[] lines = r[1].split("\n");
            // There is one line per digit, then one line that is not checked, then the total. For
            // 101 the digit lines are "1: 4 + 0", "0: 2" and "1: 1 + 4", and the last line is "5".
            assertEquals(binary.length() + 2, lines.length);
            int sum = 0;
            for (int d = 0; d < binary.length(); d++) {
                int place = 1 << (binary.length() - 1 - d);
                String line = binary.charAt(d) + ": " + place;
                if (binary.charAt(d) == '1') {
                    line += " + " + sum;
                    sum += place;
                }
                assertEquals(line, lines[d]);
            }
            assertEquals(value + "", lines[lines.length - 1]);
        }
    }

    @Test
    public void decimalToBinary() {
        open(DecToBinQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            assertEquals(Integer.parseInt(r[0]), Integer.parseInt(r[1].replace(" ", ""), 2));
            // Bits are grouped in fours from the right, so any answer longer than four characters
            // must have a space fifth from the end.
            assertTrue(r[1].length() <= 4 || r[1].charAt(r[1].length() - 5) == ' ');
        }
    }

    @Test
    public void decimalToBinaryWithSolution() {
        open(DecToBinQuizWithSol.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            String[] lines = r[1].split("\n");
            int value = Integer.parseInt(r[0]);
            assertEquals(value, Integer.parseInt(lines[0].replace(" ", ""), 2));
            String remainders = "";
            for (int step = 2, n = value; n > 0; step++, n /= 2) {
                assertEquals(n + "/2 = " + n / 2 + " remain " + n % 2, lines[step]);
                remainders = n % 2 + remainders;
            }
            assertEquals(Integer.toBinaryString(value), remainders);
        }
    }

    @Test
    public void decimalToHex() {
        open(DecToHexQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            String[] lines = r[1].split("\n");
            assertEquals(Integer.toHexString(Integer.parseInt(r[0])).toUpperCase(), lines[0]);
            // The second answer line is the same value in spaced binary.
            assertEquals(Integer.parseInt(r[0]), Integer.parseInt(lines[1].replace(" ", ""), 2));
        }
    }

    @Test
    public void hexToDecimal() {
        open(HexToDecQuiz.class);
        // Before the first tap, the answer field holds the quiz's heading instead of an answer.
        assertEquals("Hex to Dec", text(R.id.answerTv));
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            // One or two uppercase hex digits, so values from 0 to 255.
            assertTrue(r[0], r[0].matches("[0-9A-F]{1,2}"));
            assertEquals(Integer.parseInt(r[0], 16) + "", r[1]);
        }
    }

    /**
     * A column ruler showing the last digit of each bit position from 1 to 32. Its dots line up
     * with the octet separators that bits() prints.
     */
    static final String RULER = "12345678.90123456.78901234.56789012\n";

    @Test
    public void cidrFromMask() {
        open(CIDRQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            // Here the answer is the prefix and the question is the dotted mask, so the prefix
            // from the answer rebuilds the expected question.
            int prefix = Integer.parseInt(r[1]);
            assertEquals(dotted(mask(prefix)), r[0]);
            assertEquals(RULER + bits(mask(prefix)), r[2]);
        }
    }

    @Test
    public void maskFromCidr() {
        open(MaskQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            assertEquals(dotted(mask(Integer.parseInt(r[0]))), r[1]);
        }
    }

    @Test
    public void wildcardMaskFromCidr() {
        open(WildMaskQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            int prefix = Integer.parseInt(r[0]);
            assertEquals(dotted(wildcard(prefix)), r[1]);
            // Under the ruler, the mask row comes first and the wildcard row comes second.
            assertEquals(RULER + bits(mask(prefix)) + "\n" + bits(wildcard(prefix)), r[2]);
        }
    }

    @Test
    public void cidrFromWildcardMask() {
        open(FromCIDRfromWildMaskQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            int prefix = Integer.parseInt(r[1]);
            assertEquals(dotted(wildcard(prefix)), r[0]);
            assertEquals(RULER + bits(mask(prefix)) + "\n" + bits(wildcard(prefix)), r[2]);
        }
    }

    @Test
    public void classType() {
        open(ClassTypeQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            // The top 8 bits of the address are the first octet.
            int first = (int) (ip(r[0]) >> 24);
            // Chained range checks. 127 expects the literal "Class  " with a blank type and no
            // range text, and anything from 240 up, including 255, expects Class E.
            String expected = first < 127 ? "Class A\n1 – 126" : first == 127 ? "Class  \n"
                    : first < 192 ? "Class B\n128 – 191" : first < 224 ? "Class C\n192 – 223"
                    : first < 240 ? "Class D\n224 – 239" : "Class E\n240 – 254";
            assertEquals(r[0], expected, r[1]);
        }
    }

    @Test
    public void classTypeBounds() {
        // Calls getClassType directly at each boundary. 0 and 256 lie outside every range and
        // expect an empty string.
        int[] octets = {0, 1, 126, 127, 128, 191, 192, 223, 224, 239, 240, 255, 256};
        String[] types = {"", "A", "A", " ", "B", "B", "C", "C", "D", "D", "E", "E", ""};
        for (int i = 0; i < octets.length; i++)
            assertEquals(octets[i] + "", types[i], ClassTypeQuiz.getClassType(octets[i]));
    }

    @Test
    public void sameNetworkByEnding() {
        open(EndingQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            String[] q = r[0].split("\n");
            // The first question line is "ending/prefix". Prefix minus 24 gives the number of
            // network bits inside the last octet.
            int base = Integer.parseInt(q[0].split("/")[0]);
            int netBits = Integer.parseInt(q[0].split("/")[1]) - 24;
            String[] a = r[1].split("\n");
            // The first answer line is the last-octet mask, for example 11100000 for three network
            // bits.
            assertEquals("1".repeat(netBits) + "0".repeat(8 - netBits), a[0].trim());
            assertTrue(a[1], a[1].endsWith("  " + (24 + netBits)));
            for (int k = 0; k < 6; k++) {
                int ending = Integer.parseInt(q[k + 2]);
                // Two endings share a network when their top netBits bits match. For /27 with base
                // 160, 170 >> 5 and 160 >> 5 are both 5, so they are "same", while 200 >> 5 is 6,
                // so it is "not same".
                boolean same = ending >> (8 - netBits) == base >> (8 - netBits);
                assertTrue(a[k + 2], a[k + 2].startsWith(ending + " "));
                assertTrue(a[k + 2], a[k + 2].endsWith(same ? "  same" : "  not same"));
            }
        }
    }

    @Test
    public void endingCompareReadsOnlyTheNetworkBits() {
        int[] a = {1, 0, 1, 0, 0, 0, 0, 0};
        // compare(n, x, y) looks only at the first n elements: 101 matches 10111111 at three bits,
        // but at four bits 1010 differs from 1011.
        assertTrue(EndingQuiz.compare(3, a, new int[] {1, 0, 1, 1, 1, 1, 1, 1}));
        assertFalse(EndingQuiz.compare(3, a, new int[] {1, 0, 0, 0, 0, 0, 0, 0}));
        assertFalse(EndingQuiz.compare(4, a, new int[] {1, 0, 1, 1, 0, 0, 0, 0}));
        // arrToInt reads the most significant bit first: 10100000 is 160.
        assertEquals(160, EndingQuiz.arrToInt(a));
    }

    @Test
    public void addressType() {
        open(FindAddressTypeQuiz.class);
        // Some rounds show an empty question with "next" as the answer. Those are not counted, and
        // the bound on i fails the test instead of looping forever.
        for (int i = 0, asked = 0; asked < ROUNDS; i++) {
            assertTrue(i < 10 * ROUNDS);
            String[] r = round();
            if (r[0].isEmpty()) {
                assertEquals("next", r[1]);
                continue;
            }
            asked++;
            String[] q = r[0].split("\n");
            long address = ip(q[0]);
            // The second line is either "CIDR: n" or a six-character label followed by a dotted
            // mask, whose count of one bits gives the prefix.
            int prefix = q[1].startsWith("CIDR: ") ? Integer.parseInt(q[1].substring(6))
                    : Long.bitCount(ip(q[1].substring(6)));
            long network = address & mask(prefix), broadcast = network | wildcard(prefix);
            // The network test comes first, so at /32, where network and broadcast are equal, the
            // address counts as network.
            String type = address == network ? "network" : address == broadcast ? "broadcast"
                    : "usable host";
            assertTrue(r[0] + "\n" + r[1], r[1].startsWith("is " + type + " address\n\nCIDR: "
                    + prefix + "\nMask: " + dotted(mask(prefix)) + "\n"));
            assertTrue(r[1].contains("Network ID: " + dotted(network) + "\nBroadcast: "
                    + dotted(broadcast)));
            // Builds the host-bit row: an address bit under each 0 in the mask and a blank
            // everywhere else, including the dot columns. That makes 35 characters, 32 bits plus 3
            // dots.
            String hostBits = "";
            for (int b = 0; b < 35; b++)
                hostBits += bits(mask(prefix)).charAt(b) == '0' ? bits(address).charAt(b) : ' ';
            assertEquals("\n" + bits(address) + "\n" + bits(mask(prefix)) + "\n" + hostBits, r[2]);
        }
    }

    @Test
    public void networkAndBroadcast() {
        open(FindNetworkAndBoardcast.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            String[] q = r[0].split("\n");
            long address = ip(q[0]);
            int prefix = Integer.parseInt(q[1].substring(6));
            long network = address & mask(prefix), broadcast = network | wildcard(prefix);
            assertEquals(q[0] + "\n" + bits(address) + "\n\nMask:\n" + bits(mask(prefix))
                    + "\n\nNetwork:\n" + bits(network) + "\n" + dotted(network)
                    + "\n\nBroadcast:\n" + bits(broadcast) + "\n" + dotted(broadcast) + "\n", r[1]);
        }
    }

    @Test
    public void networkFromHostsOrSubnets() {
        open(FindNetworkQuiz.class);
        for (int i = 0, asked = 0; asked < ROUNDS; i++) {
            assertTrue(i < 10 * ROUNDS);
            String[] r = round();
            if (r[0].isEmpty()) {
                assertEquals("Next", r[1]);
                continue;
            }
            // Rounds answered as out of range are skipped without being counted.
            if (r[1].contains("out of range")) continue;
            asked++;
            String[] q = r[0].split("\n");
            long net = ip(q[0].substring(4));
            // Every digit on the second line is part of the count. The third line keeps only
            // digits and spaces, leaving the subnet number and then the host number.
            int count = Integer.parseInt(q[1].replaceAll("\\D", ""));
            String[] pos = q[2].replaceAll("[^0-9 ]", "").trim().split(" +");
            int subnet = Integer.parseInt(pos[0]), host = Integer.parseInt(pos[1]);
            int prefix = 24;
            // Subnet requests add bits above /24 until 2^(prefix-24) is at least the count, so 5
            // subnets give /27. Host requests shrink from /32 until the block holds the count plus
            // network and broadcast, so 50 hosts need 64 addresses and give /26.
            if (q[1].startsWith("Allows Subnets")) while (1 << (prefix - 24) < count) prefix++;
            else for (prefix = 32; (1L << (32 - prefix)) < count + 2; ) prefix--;
            long size = 1L << (32 - prefix);
            // Subnets are consecutive blocks of size addresses from net. The last usable address
            // is size-2 past the start, the broadcast is size-1 past it, and host h is start+h.
            long start = net + subnet * size;
            assertTrue(r[0] + "\n" + r[1], r[1].startsWith("Class: C       CIDR: " + prefix
                    + "\nMask: " + dotted(mask(prefix)) + "\n"));
            assertTrue(r[1], r[1].contains("Network ID on Subnet " + subnet + ": \n" + dotted(start)
                    + "\nLast Address: " + dotted(start + size - 2) + "\nBroadcast: "
                    + dotted(start + size - 1) + "\nHost " + host + ": " + dotted(start + host)));
        }
    }

    @Test
    public void routeSummarization() {
        open(SummarizationQuiz.class);
        for (int i = 0, asked = 0; asked < ROUNDS; i++) {
            assertTrue(i < 10 * ROUNDS);
            String[] r = round();
            if (r[0].isEmpty()) {
                assertEquals("Next", r[1]);
                continue;
            }
            asked++;
            String[] q = r[0].split("\n");
            assertEquals(4, q.length);
            int prefix = 32;
            for (String a : q) prefix = Math.min(prefix, Long.numberOfLeadingZeros(ip(a) ^ ip(q[0])) - 32);
            // All four addresses are the same, so there is no summary to check, although the round
            // was already counted.
            if (prefix == 32) continue;
            // Any of the four addresses masked to the common prefix gives the same summary
            // network.
            assertTrue(r[0] + "\n" + r[1], r[1].endsWith("\n" + dotted(ip(q[3]) & mask(prefix))
                    + "/" + prefix));
        }
    }

    @Test
    public void vlsmBlocks() {
        open(VLSMQuiz.class);
        for (int i = 0; i < ROUNDS; i++) {
            String[] r = round();
            String[] q = r[0].split("\n");
            String[] hosts = q[1].trim().split(" +");
            assertEquals(q[0], "Request Subnets: " + hosts.length);
            // The third line holds the base network and, after "CIDR: ", its prefix. The network
            // must already be aligned to that prefix.
            int cidr = Integer.parseInt(q[2].substring(q[2].indexOf("CIDR: ") + 6).trim());
            long network = ip(q[2].substring(0, q[2].indexOf(' ')));
            assertEquals(network, network & mask(cidr));
            String[] rows = r[1].split("\n");
            for (int k = 0; k < hosts.length; k++) {
                int need = Integer.parseInt(hosts[k]), hostBits = 0;
                while ((1 << hostBits) - 2 < need) hostBits++;
                assertEquals(String.format(" %-7s%-7s%-7s%-7s%-7s", need, 1 << hostBits,
                        32 - cidr - hostBits, hostBits, 32 - hostBits), rows[k + 1]);
            }
        }
    }
}
