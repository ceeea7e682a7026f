/*
 * Holds one static string that setText replaces and addText or addLine extend, plus instance
 * methods returning hex colour codes without a leading hash.
 */
package ca.peltavel.subnetexercise;

class QuizHelper {
    static String st  = "";

    public String getQuestionColor() {
        return "FFFC5A";
    }

    public String getAnswerColor() {
        return "75E2FF";
    }

    public String getTimeColor() {
        return "FF8CF8";
    }
    static void setText(String s){
        st = s;
    }
    static void addText(String s){
        st += s;
    }
    static void addLine(String s){
        st += s+"\n";
    }
}
