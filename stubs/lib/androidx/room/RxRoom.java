// Stand-in for room-rxjava2's RxRoom (room-rxjava2 for Room 2.4 is not served): the members that
// Room 2.4's generated DAOs call, written with RxJava 2. Room's processor also looks for this type.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public class RxRoom {
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.create(emitter -> {
      try {
        emitter.onSuccess(callable.call());
      } catch (EmptyResultSetException e) {
        emitter.tryOnError(e);
      }
    });
  }
}
