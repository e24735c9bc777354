// Stand-in for the B4A library Amir_Retrofit's request: one running call, which Unsubscribe cancels.
package ir.aghajari.retrofit;

import anywheresoftware.b4a.BA;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Amir_RetrofitRequest {
	private BA ba;
	private Call call;

	void start(BA ba, String eventName, Call call) {
		this.ba = ba;
		this.call = call;
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call c, IOException e) {
				raise(eventName + "_onError", String.valueOf(e.getMessage()));
			}

			@Override
			public void onResponse(Call c, Response response) throws IOException {
				try (response) {
					if (!response.isSuccessful()) {
						raise(eventName + "_onError", "HTTP " + response.code() + " " + response.message());
						return;
					}
					raise(eventName + "_onNext", new Amir_ResponseBody(response.body().string()));
					raise(eventName + "_onCompleted");
				}
			}
		});
	}

	/** Raises the event on the main thread, unless the call is cancelled by then. */
	void raise(String event, Object... params) {
		BA.handler.post(() -> {
			if (!call.isCanceled())
				ba.raiseEvent(null, event, params);
		});
	}

	public void Unsubscribe() {
		if (call != null)
			call.cancel();
	}
}
