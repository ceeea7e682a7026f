/*
 * Builds a quiz that shows a random dotted-decimal IPv4 address with a prefix length, then answers
 * with its mask, network and broadcast addresses. The address is held as a 32-element array of 0/1
 * ints, with index 0 as the most significant bit. getQuestion fills that array and stores the
 * prefix in fields, and getAnswer reuses both, so getQuestion must run first. getAnswer overwrites
 * the host bits of baseIp in place: it zeroes them for the network address, then sets them for the
 * broadcast address, so one array prints each result in turn.
 */
package ca.peltavel.subnetexercise;

public class FindNetworkAndBoardcast extends QuizData {

    private int [] baseIp;
    private int cidr;

    @Override
    public String getQuestionTitle() {
        return "Find Network And Boardcast";
    }

    @Override
    public String getQuestion() {
        baseIp = new int[32];
        // getRange includes both ends, so cidr falls anywhere from 9 to 29.
        cidr = getRange(9,29);
        // Bits 0-7 keep the zeros of the new array, and bits 8-31 each get a random 0 or 1.
        assignHostBit(8, baseIp);
        // With bits 4 and 6 set and the rest of bits 0-7 zero, the first octet is always binary
        // 00001010, which is decimal 10.
        baseIp[6] = 1;  //make it not zero
        baseIp[4] = 1;  //make it not zero
        String out =  toDec(arrToString(baseIp));
        out += "\n" + "CIDR: " + cidr + "\n";
        return out;
    }

    @Override
    public String getAnswer() {
        String out = "";
        out += toDec(arrToString(baseIp)) + "\n";
        out += arrToStringWithDot(baseIp) + "\n";
        // An all-ones array cut at the prefix gives the mask; for example, cidr 20 leaves bits
        // 0-19 as 1 and prints 255.255.240.0.
        int[] mask = new int[32];
        for(int i = 0 ; i < mask.length ; i++)
            mask[i] = 1;

        getNetworkAddress(cidr, mask);
        out += "\nMask:\n";
        out += arrToStringWithDot(mask) + "\n";
        getNetworkAddress(cidr, baseIp);
        out += "\nNetwork:\n";
        out += arrToStringWithDot(baseIp) + "\n";
        out += toDec(arrToString(baseIp)) + "\n";
        getBroadcastAddress(cidr, baseIp);
        out += "\nBroadcast:\n";
        out += arrToStringWithDot(baseIp) + "\n";
        out += toDec(arrToString(baseIp)) + "\n";

        return out ;
    }

    @Override
    public int getQuestionTextSize() {
        return 30;
    }

    @Override
    public int getAnswerTextSize() {
        return 13;
    }
    /**
     * Clears every bit at index cidr or beyond and keeps the first cidr bits, which yields both
     * the mask and the network address.
     */
    static void getNetworkAddress(int cidr, int[] ip){
        for(int i = 0 ; i < ip.length ; i ++){
            if(i >= cidr)
                ip[i] = 0;
        }
    }
    /**
     * Sets every bit at index cidr or beyond to 1, which turns a network address into the
     * broadcast address of the same prefix.
     */
    static void getBroadcastAddress(int cidr, int[] ip){
        for(int i = 0 ; i < ip.length ; i ++){
            if(i >= cidr)
                ip[i] = 1;
        }
    }
    public static String toDec(String binary){
        String o1 = binary.substring(0,8);
        String o2 = binary.substring(8,16);
        String o3 = binary.substring(16,24);
        String o4 = binary.substring(24,32);
        String dec = "";
        dec += Integer.parseInt(o1,2)+".";
        dec += Integer.parseInt(o2,2)+".";
        dec += Integer.parseInt(o3,2)+".";
        dec += Integer.parseInt(o4,2);

        return dec;
    }
    /**
     * Reads indices 0-31 only and adds a dot after bits 7, 15 and 23, so the bits print as four
     * 8-bit groups.
     */
    public static String arrToStringWithDot(int [] binArr){
        String st = "";
        for(int i = 0 ; i < 32 ;i++ ){
            if(i ==7 || i == 15 || i == 23)
                st += binArr[i] + ".";
            else
             st += binArr[i];
        }
        return st;
    }
    static String arrToString(int[] ip){
        String st = "";
        for(int i = 0 ; i < ip.length ; i ++){
            st += ip[i];
        }
        return st;
    }
    static void assignHostBit(int size, int[] ip){
        for(int i = 0 ; i < ip.length ; i ++){
            if(i>=size)
                ip[i] = getRange(0,1);
        }
    }
    /**
     * Math.random() lies in [0,1), so scaling by max-min+1 and truncating gives a value from min
     * to max inclusive.
     */
    static int getRange(int min, int max){
        return  (int)(Math.random()*(max-min+1))+min;
    }

    public String getAnswerEmpty() {
        return "\n\n\n\n\n\n\n\n\n\n\n\n\n";
    }
    public String getQuestionColor() {
        return "FABEFF";
    }

    public String getAnswerColor() {
        return "42D4FF";
    }

    public String getTimeColor() {
        return "FF95FB";
    }
}
