/*
 * Holds a pro_rm3oz list of entries, each carrying just one link string; the constructor leaves
 * the list empty.
 */
package ramz.chu.chuapplication.structs;

import java.util.ArrayList;
import java.util.List;

public class StructGallery {
    public List<pro_rm3o4z> pro_rm3oz;
    public class pro_rm3o4z
    {
       public String link;
    }

    public StructGallery ()
    {
           pro_rm3oz = new ArrayList<pro_rm3o4z>();
    }
}
