/*
 * Backing state for the home screen: LiveData for background and screen-saver images, marquee text
 * and a background-music file path. The loadAll fetch methods start repository requests and
 * observe them with observeForever, needing no lifecycle owner. Each observer removes itself once
 * its result is final. fetchMainMenu and fetchStbConfig keep nothing from the response here; the
 * screen reads menus and config through getMainMenus and getStbConfig instead. Marquee text and
 * the music path are posted to public MutableLiveData from background threads. Persisting menu,
 * config and dealer data runs on the disk executor.
 */
package com.dalratro.fainbox.home.ui.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.annotation.Nullable;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.network.ApiResponse;
import com.dalratro.fainbox.home.repository.HomeRepository;
import com.dalratro.fainbox.home.repository.ImageRepository;
import com.dalratro.fainbox.home.repository.LiveChannelRepository;
import com.dalratro.fainbox.home.repository.MainRepository;
import com.dalratro.fainbox.home.util.FileUtils;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.vo.DealerDetail;
import com.dalratro.fainbox.home.vo.MainBgImage;
import com.dalratro.fainbox.home.vo.MainMenu;
import com.dalratro.fainbox.home.vo.MediaInfoResponse;
import com.dalratro.fainbox.home.vo.Resource;
import com.dalratro.fainbox.home.vo.Status;
import com.dalratro.fainbox.home.vo.StbConfig;
import com.dalratro.fainbox.home.vo.TableName;
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse;
import com.dalratro.fainbox.home.vo.response.MainMenuResponse;
import com.dalratro.fainbox.home.vo.response.MarqueeResponse;
import com.dalratro.fainbox.home.vo.response.StbConfigResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {
    private MainRepository mainRepository;
    private ImageRepository imageRepository;
    private LiveChannelRepository liveChannelRepository;
    private HomeRepository versionRepository;

    public AppExecutors executors = null;

    /**
     * These three stay null until loadBackgrounds assigns them.
     */
    LiveData<List<MainBgImage>> mainBgImages;
    LiveData<List<MainBgImage>> screenSaver;
    LiveData<List<MainBgImage>> mainBackground;

    /**
     * Written only with postValue, so background callbacks can update it.
     */
    public MutableLiveData<String> marqueeText = new MutableLiveData<>();
    /**
     * An empty string means no background music is available.
     */
    public MutableLiveData<String> bgMusicPath = new MutableLiveData<>();

    public HomeViewModel(MainRepository mainRepository, ImageRepository imageRepository, AppExecutors executors,
                         LiveChannelRepository liveChannelRepository, HomeRepository versionRepository) {
        this.mainRepository = mainRepository;
        this.imageRepository = imageRepository;
        this.executors = executors;
        this.liveChannelRepository = liveChannelRepository;
        this.versionRepository = versionRepository;
        // The main background tables are cleared every time a view model is constructed.
        this.mainRepository.clearMainBgTables();
    }

    public void loadBackgrounds() {
        // loadMainBgImages and getMainBgImages are separate repository calls: the first uses the
        // MainBackGround table, and the other two read the background and screen-saver tables.
        mainBgImages = mainRepository.loadMainBgImages(TableName.MainBackGround);
        mainBackground = mainRepository.getMainBgImages(TableName.MainBackGround);
        screenSaver = mainRepository.getMainBgImages(TableName.MainScreenSaver);
    }

    public void saveBgImages(List<MainBgImage> bgImages, String tableName) {
        imageRepository.cacheImageList(bgImages, tableName);
    }

    public LiveData<Resource<BoxVersionResponse>> checkBoxVersion(int appVersion, String boxVersion) {
        return versionRepository.fetchBoxVersion(String.valueOf(appVersion), boxVersion);
    }

    public void cacheHomeData(ArrayList<MainMenu> mainMenus, StbConfig config, DealerDetail dealerDetail) {
        // The save runs on the disk executor, so the caller's thread does not wait on storage.
        executors.getDiskExecutor().execute(() -> saveHomeData(mainMenus, config, dealerDetail));
    }

    private void saveHomeData(ArrayList<MainMenu> mainMenus, StbConfig config, DealerDetail dealerDetail) {
        mainRepository.saveData(mainMenus, config, dealerDetail);
    }

    public LiveData<List<MainMenu>> getMainMenus() {
        return mainRepository.loadMainMenu();
    }

    public void loadAll() {
        fetchMainMenu();
        fetchStbConfig();
        fetchMarquee();
        fetchBgMusic();
    }

    public void fetchMainMenu() {
        LiveData<Resource<MainMenuResponse>> liveData = mainRepository.fetchMainMenu(true);
        // Observe only until the request has finished loading
        liveData.observeForever(new Observer<Resource<MainMenuResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<MainMenuResponse> mainMenuResponseResource) {
                onResource(mainMenuResponseResource);
            }

            public void onResource(@Nullable Resource<MainMenuResponse> resource) {
                // SUCCESS and ERROR both end observation; only LOADING keeps the observer
                // attached.
                if (resource.status != Status.LOADING) {
                    liveData.removeObserver(this);
                }
            }
        });
    }

    public void fetchStbConfig() {
        LiveData<Resource<StbConfigResponse>> liveData = mainRepository.fetchStbConfig(true);
        // Same self-removing pattern as fetchMainMenu.
        liveData.observeForever(new Observer<Resource<StbConfigResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<StbConfigResponse> stbConfigResponseResource) {
                onResource(stbConfigResponseResource);
            }

            public void onResource(@Nullable Resource<StbConfigResponse> resource) {
                if (resource.status != Status.LOADING) {
                    liveData.removeObserver(this);
                }
            }
        });
    }

    public LiveData<StbConfig> getStbConfig() {
        return mainRepository.loadStbConfig();
    }

    public LiveData<Resource<MediaInfoResponse>> fetchBgMusic() {
        LiveData<Resource<MediaInfoResponse>> liveData = mainRepository.fetchMediaInfo();
        liveData.observeForever(new Observer<Resource<MediaInfoResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<MediaInfoResponse> mediaInfoResponseResource) {
                onResource(mediaInfoResponseResource);
            }

            public void onResource(@Nullable Resource<MediaInfoResponse> resource) {
                // On SUCCESS with a music name, the download runs on the network executor; a null
                // name posts "" right away. An ERROR posts nothing, so bgMusicPath keeps its
                // previous value.
                if (resource.status == Status.SUCCESS) {
                    if (resource.data.data.bgMusic != null) {
                        executors.getNetworkExecutor().execute(() -> downloadBgMusic(resource));
                    } else {
                        bgMusicPath.postValue("");
                    }
                }
                if (resource.status != Status.LOADING) {
                    liveData.removeObserver(this);
                }
            }

            private void downloadBgMusic(Resource<MediaInfoResponse> resource) {
                // The music name from the response is appended to a fixed base URL.
                String subUrl = "http://media.example/" + resource.data.data.bgMusic;
                File file = FileUtils.getCachedMusicFile(subUrl);
                // A null cache result posts "" so observers still get a value.
                if (file != null) {
                    bgMusicPath.postValue(file.getPath());
                    // Old files are cleared only after a file is obtained, keeping the entry whose
                    // name matches the new file.
                    clearOldMusic(file.getName());
                } else {
                    bgMusicPath.postValue("");
                }
            }
        });
        return liveData;
    }

    public void fetchMarquee() {
        LiveData<ApiResponse<MarqueeResponse>> marquee = mainRepository.fetchMarquee();
        marquee.observeForever(new Observer<ApiResponse<MarqueeResponse>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<MarqueeResponse> marqueeResponseApiResponse) {
                onResponse(marqueeResponseApiResponse);
            }

            public void onResponse(@Nullable ApiResponse<MarqueeResponse> response) {
                // Success needs both a successful HTTP response and a status code of 200 in the
                // body.
                if (response.isSuccessful() && response.body.status.code == 200) {
                    Logger.logVerbose(response.body.data);
                    marqueeText.postValue(response.body.data);
                } else {
                    Logger.logVerbose("error");
                }
                // Unlike the other fetches, the observer is removed after the first emission,
                // whatever the outcome.
                marquee.removeObserver(this);
            }
        });
    }

    /**
     * Deletes every entry in the app-private "Music" directory whose name differs from newFile. It
     * uses the application context, so it can be called statically.
     */
    public static void clearOldMusic(String newFile) {
        Context context = BasicApp.getAppContext();
        File musicDir = context.getDir("Music", Context.MODE_PRIVATE);
        if (musicDir.isDirectory()) {
            String[] oldMusicFiles = musicDir.list();
            for (int i = 0; i < oldMusicFiles.length; i++) {
                if (!newFile.equals(oldMusicFiles[i])) {
                    new File(musicDir, oldMusicFiles[i]).delete();
                }
            }
        }
    }
}
