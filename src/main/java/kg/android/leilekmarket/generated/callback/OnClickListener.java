/*
 * Turns a view click into a call on a shared Listener, tagged with a fixed integer source id, so
 * one Listener can serve several views and tell them apart by that id.
 */
package kg.android.leilekmarket.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId ;
    public OnClickListener(Listener listener, int sourceId  ) {
        this.mListener = listener;
        this.mSourceId = sourceId ;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnClick(this.mSourceId , callbackArg_0);
    }
    // listener
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
