/*
 * Asks for the dotted subnet mask of a random prefix length from 9 to 30. A static table, built on
 * first use, maps each prefix to its mask. getQuestion stores the chosen prefix and mask in static
 * fields shared by all instances. getAnswer returns the stored mask, so it reflects whichever
 * question was generated last.
 */
package ca.peltavel.subnetexercise;

import java.util.HashMap;
import java.util.Map;

public class MaskQuiz extends QuizData {
    static int cidr;
    static String mask;
    static Map<Integer, String> map ;
    @Override
    public String getQuestionTitle() {
        return "Find Mask From CIDR";
    }

    @Override
    public String getQuestion() {
        // Only the first call fills the table, and later questions reuse it.
        if(map == null){
            map = new HashMap<>();
            map.put(30, "255.255.255.252");
            map.put(29, "255.255.255.248");
            map.put(28, "255.255.255.240");
            map.put(27, "255.255.255.224");
            map.put(26, "255.255.255.192");
            map.put(25, "255.255.255.128");
            map.put(24, "255.255.255.0");
            map.put(23, "255.255.254.0");
            map.put(22, "255.255.252.0");
            map.put(21, "255.255.248.0");
            map.put(20, "255.255.240.0");
            map.put(19, "255.255.224.0");
            map.put(18, "255.255.192.0");
            map.put(17, "255.255.128.0");
            map.put(16, "255.255.0.0");
            map.put(15, "255.254.0.0");
            map.put(14, "255.252.0.0");
            map.put(13, "255.248.0.0");
            map.put(12, "255.240.0.0");
            map.put(11, "255.224.0.0");
            map.put(10, "255.192.0.0");
            map.put(9, "255.128.0.0");

        }

        // 9 to 30 matches the map keys exactly, so mask is never null.
        cidr = getRandom(9,30);
        mask = map.get(cidr);
        return cidr + "";
    }
    static int getRandom(int min, int max){
        return  (int)(Math.random()*(max-min+1))+min;
    }
    @Override
    public String getAnswer() {
        // If no question has been asked, mask is null and the concatenation returns the text
        // "null".
        return mask+"";
    }
    @Override
    public int getQuestionTextSize() {
        return 70;
    }

    @Override
    public int getAnswerTextSize() {
        return 30;
    }
}
