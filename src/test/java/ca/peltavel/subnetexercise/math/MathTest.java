/*
 * Tests the math and vlsm calculators directly, without Android, using fixed inputs and expected
 * text. Most checks compare the full output string or its start or end, so they pin both the
 * numbers and the layout.
 */
package ca.peltavel.subnetexercise.math;

import ca.peltavel.subnetexercise.math.vlsm.BinaryAdder;
import ca.peltavel.subnetexercise.math.vlsm.Calc;
import ca.peltavel.subnetexercise.math.vlsm.HostsReader;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import static org.junit.Assert.*;

public class MathTest {

    static final String SUBNET_1_AT_26 = "Class: C       CIDR: 26\nMask: 255.255.255.192\n"
            + "Subnet bits: 2   Host bits: 6\nTotal subnets: 4  Total hosts: 62\n\n"
            + "Network ID on Subnet 1: \n192.168.1.64\nLast Address: 192.168.1.126\n"
            + "Broadcast: 192.168.1.127\nHost 1: 192.168.1.65";

    @Test
    public void hostCalcGivesTheSameSubnetFromEachOption() throws Exception {
        // The option string picks which argument is used, and all four lead to /26: 4 subnets
        // borrow 2 bits, 50 hosts need a 64-address block, and the mask and the prefix give it
        // directly.
        assertEquals(SUBNET_1_AT_26, HostCalc.run("192.168.1.0", 4, 0, "subnet", 1, 1, "", ""));
        assertEquals(SUBNET_1_AT_26, HostCalc.run("192.168.1.0", 0, 50, "host", 1, 1, "", ""));
        assertEquals(SUBNET_1_AT_26,
                HostCalc.run("192.168.1.0", 0, 0, "mask", 1, 1, "255.255.255.192", ""));
        assertEquals(SUBNET_1_AT_26, HostCalc.run("192.168.1.0", 0, 0, "cidr", 1, 1, "", "26"));
    }

    @Test
    public void hostCalcShowsAnotherSubnetThenSubnetOne() throws Exception {
        // Asking for subnet 2, host 3 shows block .128 to .191 and host .131, then a dashed
        // separator, then subnet 1 again.
        String out = HostCalc.run("192.168.1.0", 0, 0, "cidr", 2, 3, "", "26");
        assertTrue(out, out.contains("Network ID on Subnet 2: \n192.168.1.128\nLast Address: "
                + "192.168.1.190\nBroadcast: 192.168.1.191\nHost 3: 192.168.1.131\n\n-----------\n"));
        assertTrue(out, out.endsWith("Network ID on Subnet 1: \n192.168.1.64\n"
                + "Last Address: 192.168.1.126\nBroadcast: 192.168.1.127\nHost 1: 192.168.1.65"));
        // No subnet bits leave no subnet 1; a /31 has no hosts.
        assertTrue(HostCalc.run("192.168.1.0", 0, 0, "cidr", 0, 1, "", "24")
                .endsWith("Broadcast: 192.168.1.255\nHost 1: 192.168.1.1"));
        assertTrue(HostCalc.run("192.168.1.0", 0, 0, "cidr", 0, 1, "", "31")
                .endsWith("Host 1 out of range"));
    }

    @Test
    public void hostCalcRefusesWhatDoesNotFit() throws Exception {
        // Fewer bits than the class's own network, or no host bits left.
        assertEquals("subnets or hosts too large",
                HostCalc.run("192.168.1.0", 0, 300, "host", 0, 1, "", ""));
        assertEquals("subnets or hosts too large",
                HostCalc.run("10.0.0.0", 0, 0, "cidr", 0, 1, "", "32"));
        assertEquals("subnets or hosts too large",
                HostCalc.run("192.168.1.0", 0, 0, "other", 0, 1, "", ""));
        // A /26 has subnets 0 to 3, so 4 is out of range. It has usable hosts 1 to 62, so 63 is
        // out while 62 is .126.
        assertTrue(HostCalc.run("192.168.1.0", 0, 0, "cidr", 4, 1, "", "26")
                .endsWith("\n\nSubnet 4 out of range"));
        assertTrue(HostCalc.run("192.168.1.0", 0, 0, "cidr", 1, 63, "", "26")
                .contains("Broadcast: 192.168.1.127\nHost 63 out of range"));
        assertTrue(HostCalc.run("192.168.1.0", 0, 0, "cidr", 1, 62, "", "26")
                .contains("Host 62: 192.168.1.126"));
    }

    @Test
    public void classAndBitRules() {
        // SubnetFinder's string version puts 127 in class A.
        assertEquals("A", SubnetFinder.getClassType("127.0.0.1"));
        assertEquals("B", SubnetFinder.getClassType("128.0.0.1"));
        assertEquals("B", SubnetFinder.getClassType("191.0.0.1"));
        assertEquals("C", SubnetFinder.getClassType("192.0.0.1"));
        assertEquals("D", SubnetFinder.getClassType("239.0.0.1"));
        assertEquals("E", SubnetFinder.getClassType("240.0.0.1"));
        // The smallest bit count b with 2^b at least n: 1 gives 0, 4 gives 2 and 5 gives 3.
        assertEquals(0, SubnetFinder.getBitForNumberOfSubnet(1));
        assertEquals(2, SubnetFinder.getBitForNumberOfSubnet(4));
        assertEquals(3, SubnetFinder.getBitForNumberOfSubnet(5));
        assertEquals(26, SubnetFinder.getCIDRForNumberOfHost(62));
        assertEquals(25, SubnetFinder.getCIDRForNumberOfHost(63));
        assertEquals(19, SubnetFinder.getCIDRForNumberOfSubnet(8, "172.16.0.0"));
    }

    @Test
    public void maskConversions() {
        assertEquals(26, Convertor.decimalToCidr("255.255.255.192"));
        assertEquals(0, Convertor.decimalToCidr("0.0.0.0"));
        // Writes prefix ones and then zeros in dotted octets. toDecimal turns 11110000 into 240.
        assertEquals("11111111.11111111.11110000.00000000", Convertor.cidrToBinary(20));
        assertEquals("255.255.240.0", Convertor.toDecimal(Convertor.cidrToBinary(20)));
        for (String bad : new String[] {"255.0.255.0", "255.255.255.191", "255.255.255"}) {
            try {
                Convertor.decimalToCidr(bad);
                fail(bad);
            } catch (NullPointerException expected) {
            }
        }
    }

    @Test
    public void allSubnetsCountWithAndWithoutSubnetZero() {
        String base = "11000000.10101000.00000001.00000000";
        // Going from /24 to /26 gives four blocks, .0, .64, .128 and .192. With false the count
        // drops to two, starting at .64.
        String[] all = BinaryMath.getAllSubnets(BinaryMath.toBinaryArray(base), 26, 24, true);
        assertEquals(4, all.length);
        assertEquals(base, all[0]);
        assertEquals("11000000.10101000.00000001.11000000", all[3]);
        String[] some = BinaryMath.getAllSubnets(BinaryMath.toBinaryArray(base), 26, 24, false);
        assertEquals(2, some.length);
        assertEquals("11000000.10101000.00000001.01000000", some[0]);
    }

    @Test
    public void summaryCalcFindsTheCommonPrefix() {
        // The blank line and the trailing newline in the input are ignored. Each address is listed
        // in binary beside its dotted form, then come carets over the 22 shared bits, the ruler,
        // and the summary.
        String out = SummaryCalc.calc("172.16.1.0\n172.16.2.0\n\n172.16.3.0\n172.16.0.0\n");
        assertTrue(out, out.startsWith("10101100.00010000.00000001.00000000  172.16.1.0\n"));
        assertTrue(out, out.endsWith("^^^^^^^^ ^^^^^^^^ ^^^^^^\n"
                + "12345678 90123456 78901234 56789012\n\n172.16.0.0/22"));
        assertTrue(SummaryCalc.calc("10.1.1.1\n138.1.1.1").endsWith("\n0.0.0.0/0"));
        assertTrue(SummaryCalc.calc(" 172.16.1.0\r\n172.16.2.0").endsWith("\n172.16.0.0/22"));
    }

    @Test
    public void vlsmCalcSizesEachBlock() {
        // Host counts are separated by runs of spaces. Each row holds the need, the block size,
        // the bits borrowed from /22, the host bits and the prefix, for example 500 giving 512, 1,
        // 9 and /23. Every column is padded to 7 characters.
        String table = Calc.run("10.0.0.0", 22, "500  200  100  20  2  ");
        assertEquals(" host   block  net    host   prefix \n"
                + " 500    512    1      9      23     \n"
                + " 200    256    2      8      24     \n"
                + " 100    128    3      7      25     \n"
                + " 20     32     5      5      27     \n"
                + " 2      4      8      2      30     \n\n", table);
    }

    @Test
    public void binaryAdderCarriesAcrossOctets() {
        int[] bits = BinaryAdder.toBinaryArr(BinaryAdder.toBinary("192.168.1.23"));
        // 23 + 19 = 42 stays within the last octet.
        BinaryAdder.addDecimalToBinary(19, bits);
        assertEquals("192.168.1.42", BinaryAdder.toDec(BinaryAdder.arrToString(bits)));
        bits = BinaryAdder.toBinaryArr(BinaryAdder.toBinary("10.0.255.250"));
        // 250 + 300 = 550 = 2*256 + 38, which carries 2 into the third octet. There 255 + 2
        // overflows to 1 and carries 1 into the second octet, giving 10.1.1.38.
        BinaryAdder.addDecimalToBinary(300, bits);
        assertEquals("10.1.1.38", BinaryAdder.toDec(BinaryAdder.arrToString(bits)));
        assertEquals("00001010.00000001.00000001.00100110", BinaryAdder.arrToStringWithDot(bits));

        // main prints to System.out, so the output is captured and the stream is restored in
        // finally for later tests. CRs are stripped so the comparison does not depend on line
        // endings.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            BinaryAdder.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("11000000101010000000000100010111\n192.168.1.42\n",
                printed.toString().replace("\r", ""));
    }

    @Test
    public void hostsReaderReadsOneCountALine() throws Exception {
        // readFile reads hosts.txt from the working directory. The file written here has a blank
        // line, padding and a CRLF, and only the three numbers may come back. Once the file is
        // deleted, an empty array is expected.
        File hosts = new File("hosts.txt");
        try (FileWriter w = new FileWriter(hosts)) {
            w.write("500\n\n 20 \r\n7");
        }
        try {
            assertArrayEquals(new int[] {500, 20, 7}, HostsReader.readFile());
        } finally {
            hosts.delete();
        }
        assertArrayEquals(new int[0], HostsReader.readFile());
    }
}
