/*
 * Static text buffer where FindNetworkQuiz keeps its worked answer between the question and the
 * answer.
 */
package ca.peltavel.subnetexercise;

class QuizSaver {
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
