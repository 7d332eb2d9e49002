// Stand-in for the auto image slider's SliderViewAdapter.ViewHolder under its R8 name o2.n_2 (smarteist autoimageslider): holds one page's view.
package o2;

import android.view.View;

public abstract class n_2 {
    public final View itemView;

    public n_2(View itemView) {
        this.itemView = itemView;
    }
}
