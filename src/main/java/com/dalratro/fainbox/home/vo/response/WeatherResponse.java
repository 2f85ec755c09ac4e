/*
 * Nested weather data, read from records through locations, location, weatherElement and time down
 * to elementValue.
 */
package com.dalratro.fainbox.home.vo.response;

import java.util.List;

/**
 * Unlike its sibling responses it does not extend HttpStatus, so it has only its own success and
 * records fields.
 */
public class WeatherResponse {

    /**
     * A String, not a boolean, so callers compare its text.
     */
    public String success;
    public Recodrds records;

    public class Recodrds {
        public List<Locations> locations;
    }

    public class Locations {

        public String locationsName;
        public String dataid;
        public String datasetDescription;
        public List<Location> location;
    }

    /**
     * Coordinates are kept as Strings; converting them to numbers is left to callers.
     */
    public class Location {

        public String locationName;
        public String geocode;
        public String lat;
        public String lon;
        public List<WeatherElement> weatherElement;
    }

    public class WeatherElement {

        public String elementName;
        public String description;
        public List<Time> time;
    }

    public class Time {

        public String startTime;
        public String endTime;
        public String dataTime;
        public List<ElementValue> elementValue;
    }

    public class ElementValue {

        /**
         * The value and its measures unit come as text, so any numeric conversion happens
         * elsewhere.
         */
        public String value;
        public String measures;
    }
}
