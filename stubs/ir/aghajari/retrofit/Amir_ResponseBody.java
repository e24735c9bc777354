// Stand-in for the B4A library Amir_Retrofit's response body: the server's reply as text.
package ir.aghajari.retrofit;

public class Amir_ResponseBody {
	private final String text;

	Amir_ResponseBody(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}
}
