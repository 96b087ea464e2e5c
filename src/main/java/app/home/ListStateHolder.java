/*
 * A class with no fields or methods; ProductListViewModel keeps one instance of it.
 */
package app.home;

public class ListStateHolder {

}
