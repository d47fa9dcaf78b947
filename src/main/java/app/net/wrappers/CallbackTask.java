/*
 * Runs one deferred callback chosen by kind and hands the int code to the target object. Kinds 0
 * to 4 cover a URL request status listener, a color callback in a holder, a smooth scroll, an int
 * event sink and a list of init listeners. Every other kind posts the code to a prompt host's
 * relay.
 */
package app.net.wrappers;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.chromium.net.impl.VersionSafeCallbacks;

import app.ui.colors.ColorCallback;
import events.IntEventSink;
import holders.CallbackHolder;
import init.InitListener;
import prompt.CodeRelay;
import prompt.PromptHost;
import prompt.PromptState;
import recycler.LayoutController;
import validation.Checks;

public final class CallbackTask implements Runnable {
	public final int kind;
	public final Object target;
	public final int code;

	/**
	 * Accepts any kind, and run treats the target of any kind above 4 as a PromptHost.
	 */
	public CallbackTask(int code, int kind, Object target) {
		this.kind = kind;
		this.target = target;
		this.code = code;
	}

	public CallbackTask(PromptHost instance, int code, CharSequence title) {
		kind = 5;
		this.target = instance;
		this.code = code;
	}

	/**
	 * The list is copied, so listeners added to the caller's list afterwards are not notified by
	 * this task.
	 */
	public CallbackTask(List initCallbacks, int code, Throwable error) {
		this.kind = 4;
		Checks.checkNotNull("initCallbacks cannot be null", initCallbacks);
		this.target = new ArrayList(initCallbacks);
		this.code = code;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				((VersionSafeCallbacks.UrlRequestStatusListener)this.target).onStatus(this.translateStatus(this.code));
				return;
			case 1:
				var callback = ((ColorCallback)((CallbackHolder) target).callback);
				// A holder without a callback skips delivery.
				if (callback != null) {
					callback.onColor(code);
				}
				return;
			case 2:
				var recyclerView = ((com.google.android.material.datepicker.k) target).A0;
				if (!recyclerView.U) {
					LayoutController layoutManager = recyclerView.K;
					if (layoutManager == null) {
						Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
					} else {
						layoutManager.smoothScrollTo(recyclerView, code);
					}
				}
				return;
			case 3:
				((IntEventSink) target).deliver(code);
				return;
			case 4:
				var initCallbacks = (ArrayList<InitListener>) target;
				int size = initCallbacks.size();
				// Code 1 reports success to every listener, and any other code, for example 0 or
				// 2, reports failure to every listener.
				if (this.code != 1) {
					for (int i = 0; i < size; ++i) {
						initCallbacks.get(i).onFailed();
					}
				} else {
					for (int i = 0; i < size; ++i) {
						initCallbacks.get(i).onInitialized();
					}
				}
				return;
			default:
				final PromptHost host = ((PromptHost) target);
				PromptState state = host.state;
				// The relay is created on first use and kept in the shared state for later posts.
				if (state.relay == null) {
					state.relay = new CodeRelay();
				}
				state.relay.post(this.code);
		}
	}

	/**
	 * Maps 0 to 4 to themselves and 6 to 15 to one less, so 6 gives 5 and 15 gives 14. A code of 5
	 * or anything outside 0 to 15 throws.
	 */
	private int translateStatus(int newState) {
		int ret;
		switch (newState) {
			case 0:
				ret = 0;
				break;
			case 1:
				ret = 1;
				break;
			case 2:
				ret = 2;
				break;
			case 3:
				ret = 3;
				break;
			case 4:
				ret = 4;
				break;
			case 5:
			default:
				throw new IllegalArgumentException("No request status found.");
			case 6:
				ret = 5;
				break;
			case 7:
				ret = 6;
				break;
			case 8:
				ret = 7;
				break;
			case 9:
				ret = 8;
				break;
			case 10:
				ret = 9;
				break;
			case 11:
				ret = 10;
				break;
			case 12:
				ret = 11;
				break;
			case 13:
				ret = 12;
				break;
			case 14:
				ret = 13;
				break;
			case 15:
				ret = 14;
				break;
		}

		return ret;
	}
}
