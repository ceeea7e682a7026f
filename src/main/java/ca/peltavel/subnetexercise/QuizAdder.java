/*
 * Keeps one static text buffer; SummarizationQuiz stores its question and answer here.
 */
package ca.peltavel.subnetexercise;

class QuizAdder {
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
