/*
 * Holds a pro_rm3oz list of entries, each pairing a title with a link, alongside one img object of
 * three strings.
 */
package ramz.chu.chuapplication.structs;

import java.util.ArrayList;
import java.util.List;

public class StructDownload
{
    public List<pro_rm3o4z> pro_rm3oz;
    public img img;


    public class pro_rm3o4z
    {
        public String title;
        public String link;
    }
    public class img
    {
        public String img1;
        public String img2;
        public String img3;

    }
    public StructDownload()
    {
        pro_rm3oz = new ArrayList<pro_rm3o4z>();
        // Created here so img is never null after construction; its three strings remain null
        // until set.
        img = new img();
    }
}
