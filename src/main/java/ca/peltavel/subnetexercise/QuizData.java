/*
 * Base type for every quiz: subclasses supply the question and answer text, and may override the
 * defaults that QuizActivity reads for titles, colours, text sizes and a second answer line.
 */
package ca.peltavel.subnetexercise;

public abstract class QuizData {
    public abstract String getQuestion();
    public abstract String getAnswer();
    public String getAnswerEmpty() {
        return "";
    }
    public String getQuestionColor() {
        return "EDFFF4";
    }

    public String getAnswerColor() {
        return "FFD500";
    }

    public String getTimeColor() {
        return "74FF79";
    }

    public String getQuestionTitle() {
        return "Tap Screen To Start";
    }
    public String getAnswerTitle() {
        return "Tap Screen To Start";
    }
    public String getAnswer2() {
        return "";
    }

    public int getQuestionTextSize() {
        return 60;
    }

    public int getAnswerTextSize() {
        return 40;
    }
    public int getAnswer2TextSize() {
        return 1;
    }

}
