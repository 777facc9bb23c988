package androidx.lifecycle;

/**
 * MutableLiveData under the name the shrunk code uses: j = setValue, d = getValue,
 * e = observe.
 */
public class C<T> extends MutableLiveData<T> {

    public C() {
        super();
    }

    public C(T value) {
        super(value);
    }

    public void j(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
