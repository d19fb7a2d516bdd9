// Stand-in for room-rxjava2's EmptyResultSetException (room-rxjava2 for Room 2.4 is not served):
// what the generated DAOs throw when a Single query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
