/*
 * Keeps one static slot per ad network and, on request, stages the next fallback network's view.
 * showNextFallback advances the shared fallbackIndex and scans up to maxFallbackIndex for a
 * network. It gives the chosen network this manager, marks it attached and lets it populate the
 * container found in the given view. reset starts the scan over, and the static lifecycle methods
 * forward activity events, in field order, to every network that has been created. All state is
 * static, so every instance shares it.
 */
package finance.adfallback;

import android.app.Activity;
import android.view.View;

/**
 * Keeps the ad networks used as fallbacks and picks the next one whenever
 * the current ad network fails to show its ad.
 */
public final class FallbackManager implements FallbackHandler {
    // ad networks
    private static FirstAdNetwork    	network1;            // mAdNetwork 1
    private static SecondAdNetwork    	network2;            // mAdNetwork 2
    private static ThirdAdNetwork    	network3;            // mAdNetwork 3
    private static FourthAdNetwork 	    network4;            // mAdNetwork 4
    private static FifthAdNetwork    	network5;            // mAdNetwork 5
    private static LeadBoltAdNetwork    	network6;            // mAdNetwork 6
    private static SeventhAdNetwork   	network7;            // mAdNetwork 7
    private static EighthAdNetwork    	network8;            // mAdNetwork 8
    private static NinthAdNetwork  		network9;            // mAdNetwork 9
    private static DisabledAdNetwork  		network10;           // mAdNetwork 10
    private static EleventhAdNetwork  		network11;           // mAdNetwork 11
    private static TwelfthAdNetwork  		network12;           // mAdNetwork 12
    private static ThirteenthAdNetwork    	network13;           // mAdNetwork 13
    private static FourteenthAdNetwork    	network14;           // mAdNetwork 14
    /**
     * Shared by every instance. showNextFallback raises it by one on each call with a non-null
     * view, and reset returns it to 0.
     */
    private static int 		fallbackIndex; // the current index in the fallback queue

    //************** determine what ad networks should be shown **************
    private static final boolean debugMode = false;
    private static final boolean testMode = false;

    static private int slot1 = -1    ;
    static private int slot2 = -1    ;
    static private int slot3 = -1    ;
    static private int slot4 = -1    ;
    static private int slot5 = -1    ;
    static private int slot6 = 0     ;
    static private int slot7  = -1   ;
    static private int slot8  = -1   ;
    static private int slot9  = -1   ;
    static private int slot10 = -1   ;
    static private int slot11 = -1   ;
    static private int slot12 = -1   ;
    static private int slot13 = -1   ;
    static private int slot14 = -1   ;
    static private int slot15 = -1   ;
    static private int slot16 = -1   ;
    static private int slot17 = -1   ;
    static private int slot18 = -1   ;
    static private int slot19 = -1   ;
    static private int slot20 = -1   ;
    static private int slot21 = -1   ;
    static private int slot22 = -1   ;
    static private int slot23 = -1   ;
    static private int slot24 = -1   ;
    static private int slot25 = -1   ;
    static private int slot26 = -1   ;
    static private int slot27 = -1   ;
    static private int slot28 = -1   ;
    
    static private boolean enabled = false;
    
    // max fall back index depending on fall back settings    
    private static final int maxFallbackIndex = Math.max((debugMode ? 1 : 0),9);
    
    /**
     * Notify network of Activity.
     */
    static void notifyActivity(Activity a) {
        // Null fields are networks not yet created and are skipped, so calling this before any
        // network exists does nothing. Forwarding runs in field order, from the first network to
        // the fourteenth.
        if (network1 != null) {
            network1.onActivityCreated(a);
        }

        if (network2 != null) {
            network2.onActivityCreated(a);
        }
        
        if (network3 != null) {
        	network3.onActivityCreated(a);
        }
        
        if (network4 != null) {
        	network4.onActivityCreated(a);
        }

        if (network5 != null) {
        	network5.onActivityCreated(a);
        }

        if (network6 != null) {
        	network6.onActivityCreated(a);
        }

        if (network7 != null) {
        	network7.onActivityCreated(a);
        }
        
        if (network8 != null) {
        	network8.onActivityCreated(a);
        }
        
        if (network9 != null) {
        	network9.onActivityCreated(a);
        }
        
        // DisabledAdNetwork keeps AdNetwork's empty hooks, so this call does nothing beyond the
        // null check.
        if (network10 != null) {
        	network10.onActivityCreated(a);
        }

        if (network11 != null) {
        	network11.onActivityCreated(a);
        }
        
        if (network12 != null) {
        	network12.onActivityCreated(a);
        }
        
        if (network13 != null) {
        	network13.onActivityCreated(a);
        }
        
        if (network14 != null) {
        	network14.onActivityCreated(a);
        }
    }

    /**
     * Touches each network without calling it.
     */
    static void checkNetworks() {
        if (network1 != null) {
            FirstAdNetwork interstitial = network1;
        }

        if (network2 != null) {
            SecondAdNetwork interstitial = network2;
        }
        
        if (network3 != null) {
        	ThirdAdNetwork interstitial = network3;
        }
        
        if (network4 != null) {
        	FourthAdNetwork interstitial = network4;
        }    
        
        if (network5 != null) {
        	FifthAdNetwork fullScreen = network5;
        }

        if (network6 != null) {
        	LeadBoltAdNetwork fullScreen = network6;
        }
        
        if (network7 != null) {
        	SeventhAdNetwork fullScreen = network7;
        }

        if (network8 != null) {
        	EighthAdNetwork fullScreen = network8;
        }

        if (network9 != null) {
        	NinthAdNetwork fullScreen = network9;
        }

        if (network10 != null) {
        	DisabledAdNetwork fullScreen = network10;
        }
        
        if (network11 != null) {
        	EleventhAdNetwork nativeAd = network11;
        }
        
        if (network12 != null) {
        	TwelfthAdNetwork nativeAd = network12;
        }
        
        if (network13 != null) {
        	ThirteenthAdNetwork nativeAd = network13;
        }
        
        if (network14 != null) {
        	FourteenthAdNetwork nativeAd = network14;
        }
    }    

    static void onActivityResumed(Activity a) {
        // Uses the same null-skipping, field-ordered forwarding as notifyActivity, here for
        // onActivityResumed.
        if (network1 != null) {
            network1.onActivityResumed(a);
        }

        if (network2 != null) {
            network2.onActivityResumed(a);
        }

        if (network3 != null) {
        	network3.onActivityResumed(a);
        }

        if (network4 != null) {
        	network4.onActivityResumed(a);
        }

        if (network5 != null) {
        	network5.onActivityResumed(a);
        }

        if (network6 != null) {
        	network6.onActivityResumed(a);
        }

        if (network7 != null) {
        	network7.onActivityResumed(a);
        }

        if (network8 != null) {
        	network8.onActivityResumed(a);
        }

        if (network9 != null) {
        	network9.onActivityResumed(a);
        }

        if (network10 != null) {
        	network10.onActivityResumed(a);
        }
        
        if (network11 != null) {
        	network11.onActivityResumed(a);
        }
        
        if (network12 != null) {
        	network12.onActivityResumed(a);
        }
        
        if (network13 != null) {
        	network13.onActivityResumed(a);
        }
        
        if (network14 != null) {
        	network14.onActivityResumed(a);
        }
    }
    
    /**
     * Touches each network without calling it.
     */
    static void noOpCheck() {
        if (network1 != null) {
            FirstAdNetwork interstitial = network1;
        }

        if (network2 != null) {
            SecondAdNetwork interstitial = network2;
        }

        if (network3 != null) {
        	ThirdAdNetwork interstitial = network3;
        }
        
        if (network4 != null) {
        	FourthAdNetwork interstitial = network4;
        }    
        
        if (network5 != null) {
        	FifthAdNetwork fullScreen = network5;
        }

        if (network6 != null) {
        	LeadBoltAdNetwork fullScreen = network6;
        }

        if (network7 != null) {
        	SeventhAdNetwork fullScreen = network7;
        }
        
        if (network8 != null) {
        	EighthAdNetwork fullScreen = network8;
        }
        
        if (network9 != null) {
        	NinthAdNetwork fullScreen = network9;
        }

        if (network10 != null) {
        	DisabledAdNetwork fullScreen = network10;
        }
        
        if (network11 != null) {
        	EleventhAdNetwork nativeAd = network11;
        }
        
        if (network12 != null) {
        	TwelfthAdNetwork nativeAd = network12;
        }
        
        if (network13 != null) {
        	ThirteenthAdNetwork nativeAd = network13;
        }
        
        if (network14 != null) {
        	FourteenthAdNetwork nativeAd = network14;
        }
    }

    static void onActivityPaused(Activity a) {
        // Forwards onActivityPaused the same way. A network created between resume and pause gets
        // the pause without having seen the resume.
        if (network1 != null) {
            network1.onActivityPaused(a);
        }

        if (network2 != null) {
            network2.onActivityPaused(a);
        }

        if (network3 != null) {
            network3.onActivityPaused(a);
        }

        if (network4 != null) {
            network4.onActivityPaused(a);
        }

        if (network5 != null) {
            network5.onActivityPaused(a);
        }

        if (network6 != null) {
            network6.onActivityPaused(a);
        }

        if (network7 != null) {
            network7.onActivityPaused(a);
        }

        if (network8 != null) {
            network8.onActivityPaused(a);
        }

        if (network9 != null) {
            network9.onActivityPaused(a);
        }

        if (network10 != null) {
        	network10.onActivityPaused(a);
        }

        if (network11 != null) {
            network11.onActivityPaused(a);
        }
        
        if (network12 != null) {
            network12.onActivityPaused(a);
        }
        
        if (network13 != null) {
            network13.onActivityPaused(a);
        }
        
        if (network14 != null) {
            network14.onActivityPaused(a);
        }
    }
    
    static void noOp() {}

    
    // public methods

    /**
     * Resets the fall back mechanism.
     */
    @Override
    public final void reset() {
      // The next showNextFallback call then starts its scan at index 1.
      fallbackIndex = 0;
    }

    /**
     * Advances the fallback index and stages the view of the next available
     * ad network, if there is one.
     */
    @Override
    public final void showNextFallback(Activity a, View v) {
    	// Without a view there is nowhere to stage the ad, so the method returns before
    	// fallbackIndex moves.
    	if (v == null) {
    		return;
    	}

        // The index is stored before the scan, so a scan that finds no network still uses up the
        // step. With debugMode false, maxFallbackIndex is max(0, 9) = 9. After reset, the first
        // call scans 1 through 9, and a call made with fallbackIndex already at 9 starts at 10 and
        // skips the loop entirely.
        int index = fallbackIndex + 1;
        fallbackIndex = index;
        AdNetwork adNetworkToShow = null;
        // The loop stops at the first index that yields a network; adNetworkToShow stays null if
        // none does.
        for(; index <= maxFallbackIndex; index++) {
        	if(debugMode && index == -1)
            {
                // The network is created on its first pick and reused by later ones; the field is
                // static, so all managers share the instance.
                if (network6 == null) {
                    network6 = new LeadBoltAdNetwork();
                }
                adNetworkToShow = network6;
                break;
            }
        }

        // These are set before populateView runs, so manager and attached are already in place
        // while the network populates its view.
        if (adNetworkToShow != null) {
            //inject hooks
            adNetworkToShow.manager = this;
            adNetworkToShow.attached = true;
        }

        // stage the ad view for the chosen fall back network
        if(adNetworkToShow != null)
        {
            // The container is looked up in the given view by the network's layout id. If none is
            // found, nothing is populated, but the index stays advanced.
            final View parent = AdViews.findContainer(v, adNetworkToShow.getLayoutId());
            if(parent != null) {
            	adNetworkToShow.populateView(a, parent);
            }
        }
    }
}
