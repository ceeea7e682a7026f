/*
 * Runs one quiz screen using the QuizData object taken from the static Data.quiz. Taps alternate
 * between showing a new question with a running stopwatch and showing the answers while stopping
 * it. The finish flag records which half of that cycle comes next. The timer fires every 100 ms on
 * a background thread and posts generate to the UI thread to redraw the time. Text sizes, titles
 * and colours are read from the quiz once, when the screen is created.
 */
package ca.peltavel.subnetexercise;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class QuizActivity extends Activity {

    TextView quesTv;
    TextView timeTv;
    TextView answerTv, answer2Tv;
    Timer timer;
    QuizData quiz;

    /**
     * mCount counts tenths of a second, and seconds and mins make up the rest of the mm:ss:tt
     * display.
     */
    int seconds = 0,mins = 0,mCount = 0;
    /**
     * True means the next tap asks a question, so the first tap always shows one.
     */
    boolean finish = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        quiz = Data.quiz;
        quesTv = findViewById(R.id.quesTv);
        timeTv = findViewById(R.id.timeTv);
        answerTv = findViewById(R.id.answerTv);
        answer2Tv = findViewById(R.id.answer2Tv);
        int questionTextSize = quiz.getQuestionTextSize();
        int answerTextSize = quiz.getAnswerTextSize();
        int answer2TextSize = quiz.getAnswer2TextSize();

        Display display = getWindowManager().getDefaultDisplay();
        display.getWidth();  // deprecated
        display.getHeight();  // deprecated

        quesTv.setTextSize(questionTextSize);
        answerTv.setTextSize(answerTextSize);
        answer2Tv.setTextSize(answer2TextSize);
        quesTv.setText(quiz.getQuestionTitle());
        answerTv.setText(quiz.getAnswerTitle());
        // The quiz returns colours without a hash, so "#" is added for Color.parseColor.
        answerTv.setTextColor(Color.parseColor("#"+quiz.getAnswerColor()));
        answer2Tv.setTextColor(Color.parseColor("#"+quiz.getAnswerColor()));
        quesTv.setTextColor(Color.parseColor("#"+quiz.getQuestionColor()));
        timeTv.setTextColor(Color.parseColor("#"+quiz.getTimeColor()));

    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // A running stopwatch would otherwise keep ticking and hold this activity.
        if(timer != null) timer.cancel();
    }

    /**
     * The first tap resets the stopwatch, fetches a question and starts a timer; the next tap
     * fetches both answers and cancels that timer, so getQuestion always runs before getAnswer.
     */
    public void onClick(View v){
        if(finish){
            mCount = 0;
            mins = 0;
            seconds = 0;
            quesTv.setText(quiz.getQuestion());
            answerTv.setText("");
            answer2Tv.setText("");
            finish = false;
            // A cancelled java.util.Timer cannot schedule again, so each question gets a new one.
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's thread, and TextViews may only be changed on
                    // the UI thread.
                    runOnUiThread(generate);
                }
            }, 1, 100);  //1 ms delay, 100 ms interval
        }else {
            answerTv.setText(quiz.getAnswer());
            answer2Tv.setText(quiz.getAnswer2());
            finish = true;
            timer.cancel();

        }


    }
    private Runnable generate = new Runnable() {
        @Override
        public void run() {
            // Past 20 minutes the timer is cancelled so no more ticks arrive, though this tick
            // still updates the text.
            if(mins > 20){
                timer.cancel();

            }
            String minSt = mins + "";
            String secondSt = seconds + "";
            String mCountSt = mCount + "";
            // Pads each field to two digits; mCount stays between 0 and 9, so it always shows a
            // leading zero, as in 01:05:07.
            if(mins < 10)  minSt = "0" + minSt;
            if(seconds < 10)  secondSt = "0" + secondSt;
            if(mCount < 10)  mCountSt = "0" + mCountSt;
            timeTv.setText(minSt + ":" + secondSt + ":" + mCountSt);

            mCount++;
            // Ten ticks of 100 ms make a second, and 60 seconds roll over into a minute.
            if(mCount == 10){
                mCount = 0;
                seconds++;
            }
            if(seconds == 60){
                mins++;
                seconds = 0;
            }

        }
    };

}
