/*
 * Holds a pro_rm3oz list of entries with id, title and img strings; as a non-static inner class,
 * each entry needs an enclosing StructProduct2.
 */
package ramz.chu.chuapplication.structs;

import java.util.ArrayList;
import java.util.List;

public class StructProduct2 {


        public List<pro_rm3o4z> pro_rm3oz;
        public class pro_rm3o4z
        {
            public  String id;
            public  String title;
            public  String img;
        }

    public StructProduct2()
    {
        pro_rm3oz = new ArrayList<pro_rm3o4z>();
    }
    }
