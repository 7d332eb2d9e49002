// Stand-in for the auto image slider's SliderViewAdapter under its R8 name o2.o_2 (smarteist autoimageslider): counts the pages and makes and binds their holders.
package o2;

import android.view.ViewGroup;

public abstract class o_2<VH extends n_2> {
    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);
}
