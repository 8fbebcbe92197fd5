/*
 * Looks up a data value of type T by an identifier of type Z.
 */
package hec2.fia.computations;

public interface DataProvider<T, Z> {

    T getData(Z id);

}
