/*
 * Asks for the prefix length that matches a wildcard mask. A static table, built on first use,
 * maps each prefix from 10 to 30 to its wildcard mask. getQuestion stores the chosen prefix and
 * mask in static fields, and getAnswer and getAnswer2 read them back, so a question must come
 * first. getAnswer2 stacks a digit ruler over the binary forms of the prefix mask and the wildcard
 * so they can be compared.
 */
package ca.peltavel.subnetexercise;

import ca.peltavel.subnetexercise.math.Convertor;

import java.util.HashMap;
import java.util.Map;

public class FromCIDRfromWildMaskQuiz extends QuizData {
    static int cidr;
    static String wildMask;
    static Map<Integer, String> map ;
    @Override
    public String getQuestionTitle() {
        return "Find CIDR from Wildcard Mask";
    }

    @Override
    public String getQuestion() {

        // The map is static, so it is filled once and shared by every instance.
        if(map == null){
            map = new HashMap<>();
            map.put(30, "0.0.0.3");
            map.put(29, "0.0.0.7");
            map.put(28, "0.0.0.15");
            map.put(27, "0.0.0.31");
            map.put(26, "0.0.0.63");
            map.put(25, "0.0.0.127");
            map.put(24, "0.0.0.255");
            map.put(23, "0.0.1.255");
            map.put(22, "0.0.3.255");
            map.put(21, "0.0.7.255");
            map.put(20, "0.0.15.255");
            map.put(19, "0.0.31.255");
            map.put(18, "0.0.63.255");
            map.put(17, "0.0.127.255");
            map.put(16, "0.0.255.255");
            map.put(15, "0.1.255.255");
            map.put(14, "0.3.255.255");
            map.put(13, "0.7.255.255");
            map.put(12, "0.15.255.255");
            map.put(11, "0.31.255.255");
            map.put(10, "0.63.255.255");
        }

        // The range 10 to 30 matches the table keys, so the lookup always finds a mask.
        cidr = getRandom(10,30);
        wildMask = map.get(cidr);
        return wildMask;
    }
    static int getRandom(int min, int max){
        return  (int)(Math.random()*(max-min+1))+min;
    }
    @Override
    public String getAnswer() {
        return cidr + "";
    }
    public String getAnswer2() {
        // Digits 1 to 0 repeat in groups of eight per octet, so each bit column in the two lines
        // below can be counted.
        String ex = "12345678.90123456.78901234.56789012" + "\n";
        ex+= Convertor.cidrToBinary(cidr) + "\n";
        ex+= Convertor.toBinary(wildMask);

        return ex;
    }
    @Override
    public int getAnswer2TextSize() {
        return 15;
    }
    @Override
    public int getQuestionTextSize() {
        return 30;
    }

    @Override
    public int getAnswerTextSize() {
        return 60;
    }
}
