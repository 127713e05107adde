/*
 * Adapts Android's View.OnClickListener to a callback that also receives a fixed integer source
 * id, so one Listener can handle clicks from many views and tell them apart by id.
 */
package cn.quametia.u3dbedwars.framework.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1);
    }
}
