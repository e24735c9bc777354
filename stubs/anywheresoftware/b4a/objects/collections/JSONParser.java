// Stand-in for the B4A library JSON's JSONParser, over Android's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws Exception {
		JSONObject json = new JSONObject(text);
		LinkedHashMap<Object, Object> values = new LinkedHashMap<>();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			// Nested values stay org.json objects here, unlike B4A, which gives Maps and Lists.
			values.put(key, json.get(key));
		}
		Map map = new Map();
		map.setObject(values);
		return map;
	}
}
