/*
 * Declares an empty class in the vlsm package, with no fields, constructors or methods.
 */
package ca.peltavel.subnetexercise.math.vlsm;

public class Hosts {

}
