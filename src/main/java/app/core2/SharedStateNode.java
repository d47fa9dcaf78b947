package app.core2;

import app.sync3.BaseNode;

public final class SharedStateNode extends BaseNode implements node.KeyedNode {
   public boolean isAttached;
   public static final keys.NodeKey ZERO_STATE = new keys.NodeKey(1);

   /**
    * Every instance returns the same shared ZERO_STATE key.
    */
   @Override
   public final Object nodeKey() {
      return ZERO_STATE;
   }
}
