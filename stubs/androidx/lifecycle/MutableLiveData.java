// Stand-in for androidx.lifecycle.MutableLiveData (AndroidX lifecycle-livedata-core, served only as an AAR): a LiveData whose value anyone may set or post.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
