/*
 * Keeps one static string; setText replaces it, and addText or addLine append to it.
 */
package ca.peltavel.subnetexercise;

class QuizBuffer {
    static String st  = "";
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
