/*
 * Runs a sticky background service that keeps stored forecast rows and a single current-weather
 * row up to date for one address. A 3-hour timer subscribes to the stored address, and each
 * emission reruns loadAddress, which posts the chosen address to addressData. addressData's
 * observer then fetches the forecast through WeatherApi. A one-shot WeatherObserver retries failed
 * calls and passes successful ones to parseWeather on the disk executor. parseWeather stores one
 * Weather row per forecast slot, and updateCurrentWeather condenses the rows covering now and
 * three hours later into the CurrentWeather row. A second timer refreshes that row on hours
 * divisible by three, and onDestroy stops both timers before broadcasting.
 */
package com.dalratro.fainbox.home.background

import android.app.Service
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.IBinder
import com.dalratro.fainbox.home.AppExecutors
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.db.WeatherDao
import com.dalratro.fainbox.home.network.ApiResponse
import com.dalratro.fainbox.home.network.WeatherApi
import com.dalratro.fainbox.home.util.Logger
import com.dalratro.fainbox.home.vo.Address
import com.dalratro.fainbox.home.vo.CurrentWeather
import com.dalratro.fainbox.home.vo.Weather
import com.dalratro.fainbox.home.vo.response.WeatherResponse
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class WeatherService :Service(){
    @Inject lateinit var weatherService : WeatherApi
    @Inject lateinit var weatherDao : WeatherDao
    @Inject lateinit var appExecutors: AppExecutors
    /**
     * Failure count shared by every fetch the service starts, not kept per city. WeatherObserver
     * resets it to 0 on success or after the third retry.
     */
    var retryCount = 0
    /**
     * Drives the full cycle: current-row rebuild, expiry pass and address subscription. It stays
     * null until startTimers creates it.
     */
    private var timer : Timer? = null
    private var timerTask : TimerTask? = null
    /**
     * Only rebuilds the current-weather row, on slot boundaries from getMillisUntilNextSlot.
     */
    private var cleanupTimer : Timer? = null
    private var cleanupTimerTask : TimerTask? = null
    private val intervalMillis = 10_800_000 // 3 hours
    /**
     * Initial delay in milliseconds for the main timer, so its first run is almost immediate.
     */
    private val delayMillis =  1

    /**
     * Only loadAddress sets this, through postValue. findWeatherAt reads it to keep rows to the
     * current city and site.
     */
    var addressData = MutableLiveData<Address>()
    /**
     * Assigned on the disk executor in each main timer run, so it stays uninitialized until that
     * first run.
     */
    lateinit var dbAddress: LiveData<Address>

    /**
     * Starts a fetch for every new non-null address posted to addressData.
     */
    var addressObserver: Observer<Address> =  Observer { address ->
        if (address != null) {
            fetchWeather(address.city, address.site)
        }
    }

    /**
     * Ignores the value it receives: any emission of the stored address, including null, reruns
     * the whole fallback lookup in loadAddress.
     */
    var dbAddressObserver: Observer<Address> =  Observer {
        loadAddress()
    }

    override fun onCreate() {
        // Injection comes before super.onCreate so the lateinit fields are set before the service
        // does any work.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command reaches startTimers, but its null checks keep any timers that already
        // exist.
        this.startTimers()
        return START_STICKY // service is restarted if it gets terminated.
    }

    override fun onDestroy() {
        super.onDestroy()
        if (addressData != null) {
            addressData.removeObserver(addressObserver)
        }
        // dbAddress is only assigned once the main timer task has run, so this check avoids
        // reading an uninitialized property when the service is destroyed earlier.
        if (::dbAddress.isInitialized) {
            dbAddress.removeObserver(dbAddressObserver)
        }
        timer?.cancel()
        cleanupTimer?.cancel()
        // After cleanup, broadcasts a fixed action string.
        val broadcastIntent = Intent("YouWillNeverKillMe")
        sendBroadcast(broadcastIntent)
    }

    // Start the timer
    @Synchronized
    fun startTimers() {
        //set a new Timer
        if (timer == null) {
            // Together with @Synchronized, the null checks mean repeated start commands create
            // each timer only once.
            timer = Timer()

            //initialize the TimerTask's job
            timerTask = object :TimerTask(){
                override fun run() {
                    // Database work runs on the disk executor, not the timer thread. Each run
                    // rebuilds the current row before the expiry pass, then subscribes dbAddress
                    // again.
                    appExecutors.diskExecutor.execute {
                        updateCurrentWeather()
                        deleteExpiredWeather()
                        dbAddress = weatherDao.getAddressLiveData()
                        dbAddress.observeForever(dbAddressObserver)
                    }
                    addressData.observeForever(addressObserver)
                }

            }

            //schedule the timer, after the first 1ms the TimerTask will run every 3 hours
            timer!!.schedule(timerTask, delayMillis.toLong(), intervalMillis.toLong())
        }

        if (cleanupTimer == null) {
            cleanupTimer = Timer()
            cleanupTimerTask = object : TimerTask() {
                override fun run() {
                    appExecutors.diskExecutor.execute {                        
                        updateCurrentWeather()
                    }
                }
            }
            // The first run waits until the next slot boundary and then repeats every interval, so
            // refreshes land near hours divisible by three.
            cleanupTimer!!.schedule(cleanupTimerTask, getMillisUntilNextSlot(), intervalMillis.toLong())
        }
    }

    fun getMillisUntilNextSlot():Long{
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        // Minutes to the next hour divisible by three, ignoring seconds. Example: 14:20 gives 60 *
        // (3 - 2) - 20 = 40 minutes, or 2,400,000 ms. At exactly 15:00 it gives a full 180
        // minutes, not zero.
        val minutesUntilNextHour = 60 * (3 - (currentHour % 3)) - currentMinute
        Logger.logVerbose(currentHour,currentMinute,minutesUntilNextHour)
        return (minutesUntilNextHour * 60 * 1000).toLong()
    }

    /**
     * Handles the first emission of one API call, retries by starting a new fetch, and then
     * detaches from its source.
     */
    private inner class WeatherObserver(val city:String, val site:String, private val source:  LiveData<ApiResponse<WeatherResponse>>) : Observer<ApiResponse<WeatherResponse>> {

        override fun onChanged(response: ApiResponse<WeatherResponse>?) {
            if (response != null) {
                if (response.isSuccessful) {
                    val body = response!!.body
                    // Success needs isSuccessful and also a body whose success field equals the
                    // string "true".
                    if(body != null && body.success.equals("true")){
                        retryCount = 0
                        appExecutors.diskExecutor.execute(LocationRunnable(body, this@WeatherObserver, response))
                    }
                    else{
                        // Uses the shared retryCount: after a first failure up to three more
                        // fetches are made (counts 1, 2, 3). The fourth failure resets it to 0 and
                        // gives up.
                        if(retryCount < 3){
                            retryCount++
                            fetchWeather(city, site)
                        }else{
                            retryCount = 0
                        }
                    }
                } else {
                    if(retryCount < 3){
                        retryCount++
                        fetchWeather(city, site)
                    }else{
                        retryCount = 0
                    }
                }
            }
            // Runs for every callback, null included, so each observer handles at most one
            // emission.
            source.removeObserver(this)
        }

        private inner class LocationRunnable (private val response:WeatherResponse, private val observer: WeatherObserver, private val apiResponse: ApiResponse<WeatherResponse>) : Runnable {
            override fun run() {
                // Only the first entry of locations is read. The observer supplies the city and
                // site the fetch was made for.
                parseWeather(response.records.locations[0].location, observer.city, observer.site)
                return
            }
        }
    }

    fun fetchWeather(city:String, site:String) {
        // The city name alone picks the dataset id. The site is used later, in parseWeather, to
        // choose the matching location.
        val weatherResultLiveData = weatherService.getWeather(getStationId(city))
        val observer = WeatherObserver(city, site, weatherResultLiveData)
        weatherResultLiveData.observeForever(observer)
    }

    fun parseWeather(siteLists: List<WeatherResponse.Location>, city:String, site:String){
        try{
            // single() throws unless exactly one location matches the trimmed site name, and
            // likewise below for each of the Wx, AT and T elements. The catch then skips the whole
            // response.
            val infos = siteLists.filter { it.locationName.trim().equals(site.trim()) }.single()

            val weatherPhenomenonTimes = infos.weatherElement.filter { it.elementName.equals("Wx") }.single()

            val weatherFeelTimes = infos.weatherElement.filter { it.elementName.equals("AT") }.single()

            val weatherTemperatureTimes = infos.weatherElement.filter { it.elementName.equals("T") }.single()

            weatherPhenomenonTimes.time.forEach{ weatherPhenomenonTime ->
                val weatherFeel = weatherFeelTimes.time.filter { weatherPhenomenonTime.startTime.equals(it.dataTime)}.single().elementValue[0]?.value
                var weatherTemperature = weatherTemperatureTimes.time.filter { weatherPhenomenonTime.startTime.equals(it.dataTime)}.single().elementValue[0]?.value
                // Index 1 of the Wx values is used as the icon name. A blank name yields null, and
                // that slot is not saved.
                var iconUrl = buildIconUrl(weatherPhenomenonTime.elementValue[1].value, weatherPhenomenonTime.startTime)
                if(weatherFeel != null && weatherTemperature != null && iconUrl != null){
                    // The AT value is stored as lowTemperature and the T value as highTemperature.
                    weatherDao.saveWeather(Weather(iconUrl = iconUrl, lowTemperature = weatherFeel, highTemperature = weatherTemperature,  city = city, site =  site, startTime = weatherPhenomenonTime.startTime, endTime = weatherPhenomenonTime.endTime))
                }
            }
            // Rebuilds the current row once all slots are saved. This is skipped if any step above
            // throws.
            updateCurrentWeather()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun updateCurrentWeather(){
        val date = Date()
        // Looks up the slot covering now and the one three hours ahead (10,800,000 ms). If nothing
        // covers now, both lookups shift three hours forward.
        var current = findWeatherAt(date.time)
        var next = findWeatherAt(date.time+10800000)
        if(current == null){
           current = next
           next = findWeatherAt(date.time+21600000)
        }
        if(current != null){
            if(next == null){
                // With no later slot, low and high are both the current lowTemperature, giving for
                // example "25°C".
                val temperature = current.lowTemperature + "\u00B0C"
                weatherDao.saveCurrentWeather(CurrentWeather(1, site = current.site, city = current.city, startTime = current.startTime, endTime = current.endTime, iconUrl = current.iconUrl, lowTemperature = current.lowTemperature, highTemperature = current.lowTemperature, temperature = temperature))
            }else{
                // Values are compared as strings: current "27" and next "24" give "24~27°C", while
                // equal values give a single number.
                val temperature = if(current!!.lowTemperature == next!!.lowTemperature){
                    current.lowTemperature + "\u00B0C"
                }else if(current.lowTemperature > next.lowTemperature){
                    next.lowTemperature + "~" + current.lowTemperature + "\u00B0C"
                }else{
                    current.lowTemperature + "~" + next.lowTemperature  + "\u00B0C"
                }
                // Both branches write CurrentWeather with id 1, taking the times, place and icon
                // from current.
                weatherDao.saveCurrentWeather(CurrentWeather(1, site = current.site, city = current.city, startTime = current.startTime, endTime = current.endTime, iconUrl = current.iconUrl, lowTemperature = current.lowTemperature, highTemperature = next.lowTemperature, temperature = temperature))
            }
        }
    }

    fun findWeatherAt(timeMillis:Long):Weather?{
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val weathers = weatherDao.getWeatherList()
        weathers.forEach { weather ->
            val start = formatter.parse(weather.startTime).time
            val end = formatter.parse(weather.endTime).time
            // Once an address is known, only rows for its city and site match. Until loadAddress
            // posts one, the first row in DAO order that covers the time is returned.
            if(addressData.value != null){
                if(start <= timeMillis && end > timeMillis && weather.city.equals(addressData.value!!.city) && weather.site.equals(addressData.value!!.site)){
                    return weather
                }
            }else if( !(start > timeMillis || end <= timeMillis)){
                return weather
            }
        }
        return null
    }

    fun deleteExpiredWeather(){
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val weathers = weatherDao.getWeatherList()
        val list = ArrayList<Weather>()
        weathers.forEach { weather ->
            val start = formatter.parse(weather.startTime)
            val end = formatter.parse(weather.endTime)
            val now = Date()
            // Collects rows whose start is at least three hours before now. For example, a slot
            // starting at 09:00 is collected from 12:00 on.
            if(start.time <= now.time - 10800000){
                list.add(weather)
            }
        }
        Logger.logVerbose(list.size)
        // The collected rows, possibly none, are passed to saveWeatherList.
        weatherDao.saveWeatherList(list)
    }

    fun loadAddress() {
        appExecutors.diskExecutor.execute{
            /***
             * 定位取回的address
             */
            var address = DbQueries.getAddress()
            // Each source is tried in turn, and the first usable one wins. postValue is used
            // because this runs on the disk executor, not the main thread.
            if ( address != null && !address.city.isNullOrBlank()) {
                Logger.logVerbose("_address:${address!!.city}")
                addressData.postValue(address)
                return@execute
            }

            /***
             * 經銷商的地址
             */
            val dealerAddress = DbQueries.getDealerDetail()
            // The dealer address is used only when both its city and its district are non-null.
            if( dealerAddress != null && dealerAddress.addrCity != null && dealerAddress.addrDistrict != null){
                address = Address(id = 1, city = dealerAddress.addrCity ?: "", site = dealerAddress.addrDistrict ?: "")
                Logger.logVerbose("dealerAddress:${address!!.city}")
                addressData.postValue(address)
                return@execute
            }

            /***
             * 萬一上面都沒有的 預設地址
             */
            address = Address(id = 1, city = "台北市", site = "大安區")
            Logger.logVerbose("defaultAddress:${address.city}")
            addressData.postValue(address)
        }
    }

    fun getStationId(locationname:String):String{
        // Maps a city name to a forecast dataset id. Any name not listed exactly falls back to
        // F-D0047-061.
        return when (locationname) {
            "宜蘭縣" -> "F-D0047-001"
            "桃園市" -> "F-D0047-005"
            "新竹縣" -> "F-D0047-009"
            "苗栗縣" -> "F-D0047-013"
            "彰化縣" -> "F-D0047-017"
            "南投縣" -> "F-D0047-021"
            "雲林縣" -> "F-D0047-025"
            "嘉義縣" -> "F-D0047-029"
            "屏東縣" -> "F-D0047-033"
            "臺東縣" -> "F-D0047-037"
            "花蓮縣" -> "F-D0047-041"
            "澎湖縣" -> "F-D0047-045"
            "基隆市" -> "F-D0047-049"
            "新竹市" -> "F-D0047-053"
            "嘉義市" -> "F-D0047-057"
            "臺北市" -> "F-D0047-061"
            "\u53f0\u5317\u5dff" -> "F-D0047-061"
            "高雄市" -> "F-D0047-065"
            "新北市" -> "F-D0047-069"
            "臺中市" -> "F-D0047-073"
            "臺南市" -> "F-D0047-077"
            "連江縣" -> "F-D0047-081"
            "金門縣" -> "F-D0047-085"
            else -> "F-D0047-061"
        }
    }

    fun buildIconUrl(path:String, time:String):String?{
        // A blank icon name gives null, which parseWeather treats as a slot to skip.
        if(path.isBlank()) return null
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The hour comes from the slot's start time, not the current time. For example, a slot
        // starting at 18:00 gets the night icon.
        val date = formatter.parse(time)
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // daytime is 06:00 to 17:59
        if( calendar.get(Calendar.HOUR_OF_DAY) in 6 until 18){
            return "https://www.cwb.gov.tw/V7/symbol/weather/png/day/${path}.png"
        }
        return  "https://www.cwb.gov.tw/V7/symbol/weather/png/night/${path}.png"
    }
}
