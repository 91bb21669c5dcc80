package jniz.model.items;

import jniz.model.JModel;
import jniz.model.ModelComponent;

//                        ITEM READ

//                 ITEM READ INDEX :

//              I.1.    GET __ Get Item
//              I.2.    READ __ IndexOf Item

//----------------------------------------------------------------------------------

public class ItemREAD extends ModelComponent {

    public ItemREAD(JModel model) {
        super(model);
    }

    //      I.1     GET __ Get Item
    //-----------------------------------
    public Item get(int itemIdx) {
        // Out-of-range indices give null instead of throwing.
        if (itemIdx < 0 || itemIdx >= this.model.itemsBuilder.items.size())
            return null;
        return this.model.itemsBuilder.items.get(itemIdx);
    }

    //      I.2     READ __ IndexOf Item
    //-----------------------------------
    public int indexOf(Item item) {
        // This is the first slot holding the item, which for an item spanning several ticks is the
        // tick where it starts.
        return this.model.itemsBuilder.items.indexOf(item);
    }

}
