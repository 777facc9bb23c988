package tasks;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

/**
 * io.reactivex.Single.create under the name the shrunk code uses: each subscriber is handed to
 * Single.create(source).
 */
public class ImageSaveTask<T> extends Single<T> {

    public final SingleOnSubscribe<T> source;
    public final int kind;

    public ImageSaveTask(SingleOnSubscribe<T> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.create(source).subscribe(observer);
    }
}
