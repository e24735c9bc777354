// Stand-in for the B4A library Amir_Retrofit, over OkHttp: posts a file as multipart/form-data, reading it in chunks,
// and raises <event>_onProgressUpdate, _onNext, _onCompleted or _onError on the main thread.
package ir.aghajari.retrofit;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class Amir_Retrofit {
	private BA ba;
	private OkHttpClient client;

	public void Initialize(BA ba, OkHttpClient.Builder builder) {
		this.ba = ba;
		client = builder.build();
	}

	/** The client makes its request bodies itself. */
	public Amir_Retrofit getRB() {
		return this;
	}

	public ProgressBody WithProgressRequestBodyObservable(BA ba, String eventName, String mimeType, String dir, String name, int chunkSize) {
		return new ProgressBody(eventName, mimeType, dir, name, chunkSize);
	}

	public Amir_RetrofitRequest Upload(String eventName, String url, ProgressBody body) {
		body.request = new Amir_RetrofitRequest();
		body.request.start(ba, eventName, client.newCall(new Request.Builder().url(url)
				.post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", body.name, body).build()).build()));
		return body.request;
	}

	public static class ProgressBody extends RequestBody {
		private final String eventName, mimeType, dir, name;
		private final int chunkSize;
		private Amir_RetrofitRequest request;

		ProgressBody(String eventName, String mimeType, String dir, String name, int chunkSize) {
			this.eventName = eventName;
			this.mimeType = mimeType;
			this.dir = dir;
			this.name = name;
			this.chunkSize = chunkSize;
		}

		@Override
		public MediaType contentType() {
			return MediaType.parse(mimeType);
		}

		@Override
		public long contentLength() {
			return Common.File.Size(dir, name);
		}

		@Override
		public void writeTo(BufferedSink sink) throws java.io.IOException {
			long total = contentLength(), sent = 0;
			byte[] chunk = new byte[chunkSize];
			try (InputStream in = Common.File.OpenInput(dir, name)) {
				for (int n; (n = in.read(chunk)) != -1;) {
					sink.write(chunk, 0, n);
					sent += n;
					request.raise(eventName + "_onProgressUpdate", sent * 100f / total, (float) total, (float) sent);
				}
			}
		}
	}
}
