package finance.adfallback;

import android.content.Context;

/**
 * Names come back as strings, so the caller resolves them to classes itself.
 */
public interface ClassNamesProvider {
    /**
     * Returns an array of fully qualified class names.
     * 
     * @param context the Context calling this method
     * @return an array of class names.
     */
    public String[] getClassNamesArray( Context context );
}
