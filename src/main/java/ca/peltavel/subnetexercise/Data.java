/*
 * Holds the current quiz in a single public static field.
 */
package ca.peltavel.subnetexercise;

public class Data {
	public static QuizData quiz;
}
