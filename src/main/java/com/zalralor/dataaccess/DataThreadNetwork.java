/*
 * Builds a data row model on a background thread, caches it to disk and reports the outcome to a
 * listener. The caller passes a feed url, a type string, a listener, an integer key and an
 * optional argument to the constructor, then starts the thread. In run, the type string picks the
 * model class, which is built from the url and then written to a file named after the key. Then
 * exactly one of onCacheReady or onCacheError is called on the listener, unless the listener
 * itself throws. Key, url, type and arg go back to the listener unchanged so it can match the
 * result to its request.
 */
package com.zalralor.dataaccess;

import android.util.Log;

import com.zalralor.app_32670.attendees.AttendeesModel;
import com.zalralor.app_32670.badges.BadgesModel;
import com.zalralor.app_32670.badges.BadgesPreviewModel;
import com.zalralor.app_32670.categories.CategoriesModel;
import com.zalralor.app_32670.fanwall.CommentsModel;
import com.zalralor.app_32670.features.FeaturesModel;
import com.zalralor.app_32670.geofencing.GeoFencingModel;
import com.zalralor.app_32670.goldenticket.GoldenTicketModel;
import com.zalralor.app_32670.home.HomeModel;
import com.zalralor.app_32670.interactivemap.InteractiveMapModel;
import com.zalralor.app_32670.items.ExtrasModel;
import com.zalralor.app_32670.items.ItemsModel;
import com.zalralor.app_32670.locations.LocationsModel;
import com.zalralor.app_32670.menus.MenusItemModel;
import com.zalralor.app_32670.menus.MenusModel;
import com.zalralor.app_32670.menus.MenusSectionModel;
import com.zalralor.app_32670.music.DiscographyModel;
import com.zalralor.app_32670.music.MusicModel;
import com.zalralor.app_32670.news.NewsModel;
import com.zalralor.app_32670.photos.PhotocardsModel;
import com.zalralor.app_32670.photos.PhotosModel;
import com.zalralor.app_32670.polls.PollsModel;
import com.zalralor.app_32670.recentactivity.RecentActivityModel;
import com.zalralor.app_32670.sports.AthleteModel;
import com.zalralor.app_32670.topusers.TopUsersModel;
import com.zalralor.app_32670.tour.TourDetailModel;
import com.zalralor.app_32670.tour.TourGoingUsersModel;
import com.zalralor.app_32670.tour.TourModel;
import com.zalralor.app_32670.tour.TourPhotosModel;
import com.zalralor.app_32670.user.FriendsModel;
import com.zalralor.app_32670.user.MessagesModel;
import com.zalralor.app_32670.user.UserProfileModel;
import com.zalralor.app_32670.videos.LivestreamModel;
import com.zalralor.app_32670.videos.PlaylistModel;
import com.zalralor.app_32670.videos.UstreamModel;
import com.zalralor.app_32670.videos.VideosModel;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.FileSystemAccessor;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.models.FavoritesModel;
import com.zalralor.models.InAppPurchaseListModel;
import com.zalralor.models.LinksModel;
import com.zalralor.models.SearchModel;
import com.zalralor.models.StoreModel;
import com.zalralor.models.UpdatesModel;

/**
 * All fields except dataModel are set once in the constructor. dataModel is assigned only inside
 * run, so each instance serves a single request.
 */
public class DataThreadNetwork extends Thread {
    
    /** The Constant TAG. */
    public static final String TAG = DataThreadNetwork.class.getName();
    
    /** The url of the service feed the data model is built from. */
    private String url;
    
    /** The type is a string selecting the concrete data model instance. */    
    private String type;
    
    /** The dataModel. */
    private AbstractDataRowModel dataModel;
    
    /** The callback. */
    private OnNetworkDataListener callback;
    
    /** The key. */
    private Integer key;
    
    /** The arg is an optional additional object that can be passed around through the calling thread. */
    private Object arg;
    
    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        // One try covers model selection, model construction, the disk write and the listener
        // calls. An exception from any of them ends up in onException instead of escaping the
        // thread.
        try {
            // Types are matched case-sensitively with equals, and several strings can share one
            // model, e.g. "Speakers" and "Directory" both build an ItemsModel. An unmatched type
            // leaves dataModel null, which is reported below. A null type makes equals throw a
            // NullPointerException, which the general catch reports.
            if      (type.equals("Roster"))                  dataModel = new AthleteModel(url);
            else if (type.equals("Attendees"))               dataModel = new AttendeesModel(url);
            else if (type.equals("Badges"))                  dataModel = new BadgesModel(url);
            else if (type.equals("BadgesDetail"))            dataModel = new BadgesPreviewModel(url);
            else if (type.equals("Categories"))              dataModel = new CategoriesModel(url);
            else if (type.equals("FanWall")
                    || type.equals("Comments")
                    || type.equals("CommentsReplies"))       dataModel = new CommentsModel(url);
            else if (type.equals("Discography") 
                    || type.equals("DiscographyDetail"))     dataModel = new DiscographyModel(url);
            else if (type.equals("Extras"))                  dataModel = new ExtrasModel(url);
            else if (type.equals("Favorites"))               dataModel = new FavoritesModel(url);
            else if (type.equals("Features")
                    || type.equals("FeaturesCategories"))    dataModel = new FeaturesModel(url);
            else if (type.equals("Friends"))                 dataModel = new FriendsModel(url);
            else if (type.equals("GeoFencing"))              dataModel = new GeoFencingModel(url);
            else if (type.equals("GoldenTicketDialog"))      dataModel = new GoldenTicketModel(url);
            else if (type.equals("Home"))                    dataModel = new HomeModel(url);
            else if (type.equals("Items")
                    || type.equals("ItemsDetail")
                    || type.equals("Speakers")
                    || type.equals("Directory"))             dataModel = new ItemsModel(url);
            else if (type.equals("InAppPurchaseList"))       dataModel = new InAppPurchaseListModel(url);            
            else if (type.equals("Links"))                   dataModel = new LinksModel(url);
            else if (type.equals("Livestream"))              dataModel = new LivestreamModel(url);
            else if (type.equals("Locations") 
                	|| type.equals ("LocationsDetail"))      dataModel = new LocationsModel(url);
            else if (type.equals("Menus"))                   dataModel = new MenusModel(url);
            else if (type.equals("MenusItemDetail"))         dataModel = new MenusItemModel(url);
            else if (type.equals("MenusSection"))            dataModel = new MenusSectionModel(url);
            else if (type.equals("Messages") 
                    || type.equals("MessagesReplies"))       dataModel = new MessagesModel(url);
            else if (type.equals("Music")
                    || type.equals("MusicDetail"))           dataModel = new MusicModel(url);
            else if (type.equals("News") 
                    || type.equals("NewsDetail") 
                    || type.equals("Twitter") 
                    || type.equals("TwitterDetail"))         dataModel = new NewsModel(url);
            else if (type.equals("PhotocardsGallery"))       dataModel = new PhotocardsModel(url);
            else if (type.equals("Photos"))                  dataModel = new PhotosModel(url);
            else if (type.equals("Playlist"))                dataModel = new PlaylistModel(url);
            else if (type.equals("Polls")
                    || type.equals("PollsDetail"))           dataModel = new PollsModel(url);
            else if (type.equals("RecentActivity"))          dataModel = new RecentActivityModel(url);
            else if (type.equals("SearchResults"))           dataModel = new SearchModel(url);
            else if (type.equals("Store"))                   dataModel = new StoreModel(url);
            else if (type.equals("TopUsers"))                dataModel = new TopUsersModel(url);
            else if (type.equals("Tour")
                    || type.equals("Sessions"))              dataModel = new TourModel(url);
            else if (type.equals("TourGoingUsers"))          dataModel = new TourGoingUsersModel(url);
            else if (type.equals("TourPhotos"))              dataModel = new TourPhotosModel(url);
            else if (type.equals("TourDetail") 
                    || type.equals("TourDetail"))            dataModel = new TourDetailModel(url);
            else if (type.equals("Updates"))                 dataModel = new UpdatesModel(url);
            else if (type.equals("InteractiveMapPreload"))   dataModel = new InteractiveMapModel(url);
            else if (type.equals("UserProfile") 
                    || type.equals("UserAccount"))           dataModel = new UserProfileModel(url);
            else if (type.equals("Ustream"))                 dataModel = new UstreamModel(url);
            else if (type.equals("Videos")
                    || type.equals("VideosDetail"))          dataModel = new VideosModel(url);
            
            // key is an Integer, so String.valueOf(Object) is used: key 42 gives the filename
            // "42", and a null key gives "null".
            String filename = String.valueOf(key);
            FileSystemAccessor files = FileSystemAccessor.get();
            
            // Nothing is written to disk when no model matched the type.
            if(dataModel != null){
                // The model object is written under the key's filename; the boolean result tells
                // whether the write succeeded.
                boolean success = files.putObjectToFile(filename, dataModel);
                // A failed write is retried exactly once.
                if(!success){
                    Log.e(TAG, Strings.build("FAILURE PUT TO DISK. retrying for type -> ", dataModel.getClass().getName()));
                    success = files.putObjectToFile(filename, dataModel);
                    
                    // If the retry also fails, the failure is only logged. The method still goes
                    // on to the listener, so onCacheReady can fire for a model that never reached
                    // disk.
                    if(!success){
                        Log.e(TAG, Strings.build("aborting for type -> ", dataModel.getClass().getName()));
                    }
                }
            }
            
            // With no listener, the thread ends after the cache write, so the call is a silent
            // prefetch into the file cache.
            if(callback == null) return;
            
            //Error if dataModel is null or no records are returned and the forced key is not set.
            if(dataModel == null){
                // Includes the type string in the log, because an unrecognised type is the only
                // way this branch is reached without an exception.
                Log.e(TAG, Strings.build("DataModel is Null", ", make sure the right model type (", type, ") was set."));
                // Even with no model, the original key, url, type and arg are passed back so the
                // listener can tell which request failed.
                callback.onCacheError(new Exception("DataModel is Null"), key, url, type, arg);
            }else if(Utils.isEmpty(dataModel.getData()) && !dataModel.isDataReadyForced()){
                // Uses Utils.isEmpty on the model's data. An empty result counts as an error
                // unless the model reports isDataReadyForced, in which case it falls through to
                // onCacheReady.
                callback.onCacheError(new Exception("Zero Records"), key, url, type, arg);
            }else{
                //success
                callback.onCacheReady(dataModel, key, url, type, arg);
            }
        }
        catch (ClassCastException e){ onException(Strings.build("CLASS CAST EXCEPTION for type->", type), e); } 
        catch (Exception e)         { onException("General Exception caught in DataThreadNetwork", e); }
    }
        
    /**
     * Instantiates a new data thread network.
     *
     * @param url the Feed ID being requested
     * @param type the String based type of data model being fetched
     * @param callback OnNetworkDataListener to use
     * @param key the Integer based key relating to the module configuration being fetched
     * @param arg the generic Object being passed through this network request
     */
    public DataThreadNetwork(String url, String type, OnNetworkDataListener callback, Integer key, Object arg) {
        // Names the thread after the tag and the type, e.g. the tag followed by "->News", so the
        // request can be told apart in logs and thread dumps.
        super(Strings.build(TAG, "->", type));
        this.url = url;
        this.type = type;
        this.callback = callback;
        this.key = key;
        this.arg = arg;
    }
    
    /**
     * On exception.
     *
     * @param msg the String msg to log
     * @param e the Exception e encountered
     */
    private void onException(String msg, Exception e){
        // Both catch blocks route here. For a ClassCastException the message already carries the
        // type; other exceptions get a fixed message. The stack trace is logged either way.
        Log.e(TAG, msg, e);
        // Because the listener calls sit inside the try, an exception thrown from the listener's
        // own onCacheReady also lands here. That listener then receives onCacheError after
        // onCacheReady for the same request.
        if(callback != null) callback.onCacheError(e, key, url, type, arg);
    }

}
