/*
 * Three load states that AdDataSource posts as a request starts, succeeds or fails.
 */
package kg.android.leilekmarket.data

enum class State {
    DONE, LOADING, ERROR
}
