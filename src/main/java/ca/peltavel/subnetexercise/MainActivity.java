/*
 * Lists the quiz names from the R.array.quizzes resource and, on a tap, puts the quiz object at
 * the same index into the static Data.quiz field before starting QuizActivity. The quiz reaches
 * the next screen only through that field, because the intent carries no extras.
 */
package ca.peltavel.subnetexercise;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher. One row per quiz, labelled from R.array.quizzes; a tap sets Data.quiz and opens
 * QuizActivity.
 */
public class MainActivity extends ListActivity {

    /**
     * The order must match R.array.quizzes row for row, because onListItemClick indexes this array
     * by list position. AppTest.ROWS repeats the same order.
     */
    QuizData[] quizzes = {
            new BinToDecQuiz(), new BinToDecQuizWithSol(), new DecToBinQuiz(),
            new DecToBinQuizWithSol(), new DecToHexQuiz(), new HexToDecQuiz(), new CIDRQuiz(),
            new MaskQuiz(), new WildMaskQuiz(), new FromCIDRfromWildMaskQuiz(),
            new ClassTypeQuiz(), new EndingQuiz(), new FindAddressTypeQuiz(),
            new FindNetworkAndBoardcast(), new FindNetworkQuiz(), new SummarizationQuiz(),
            new VLSMQuiz()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.quizzes)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Data.quiz = quizzes[position];
        startActivity(new Intent(this, QuizActivity.class));
    }
}
