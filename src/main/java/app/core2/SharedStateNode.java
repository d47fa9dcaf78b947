package app.core2;

import app.sync3.BaseNode;

public final class SharedStateNode extends BaseNode implements node.KeyedNode {
   public boolean isAttached;
   public static final keys.NodeKey NODE_KEY = new keys.NodeKey(1);

   /**
    * Every instance returns the same shared NODE_KEY.
    */
   @Override
   public final Object nodeKey() {
      return NODE_KEY;
   }
}
