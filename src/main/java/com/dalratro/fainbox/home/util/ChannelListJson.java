/*
 * Converts lists of live channels to and from JSON text with one shared Gson instance, and maps a
 * null input string to an empty list.
 */
package com.dalratro.fainbox.home.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalratro.fainbox.home.vo.LiveChannelList;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ChannelListJson {
	Gson gson = new Gson();

	public List<LiveChannelList.LiveChannel> parseChannels(String jsonString) {
		if (jsonString == null) return Collections.emptyList();

		// The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
		// LiveChannel objects rather than generic maps.
		Type type = new TypeToken<List<LiveChannelList.LiveChannel>>() {}.getType();
		return gson.fromJson(jsonString, type);
	}

	public String serializeChannels(List<LiveChannelList.LiveChannel> channelList) {
		return gson.toJson(channelList);
	}
}
