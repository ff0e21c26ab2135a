/*
 * Keeps one process-wide registry of Retrofit calls grouped under an owner object, so an owner's
 * calls can be cancelled all together or one at a time. addNet records a call, and cancelNet
 * cancels calls and forgets them.
 */
package me.alnofen.mangofranchisees.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.alnofen.mangofranchisees.utils.Logger;

import retrofit2.Call;

public class NetManager {
    private static NetManager instance;
    private HashMap<Object,List<Call>> request = new HashMap<>();
    private NetManager(){}
    public static NetManager getInstence(){
        if (instance==null){
            synchronized (NetManager.class){
                if (instance==null){
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    public void addNet(Object object,Call call){
        if (request.containsKey(object)){
            request.get(object).add(call);
        }else {
            List<Call> call1 = new ArrayList<>();
            call1.add(call);
            request.put(object,call1);
        }
    }

    public void cancelNet(Object object){
        cancelNet(object,null);
    }

    public void cancelNet(Object object, Call call) {
        // A null call means every not-yet-cancelled call of the owner is cancelled, and then its
        // whole list is dropped.
        if (call==null&&request.get(object)!=null){
            for (Call call1 : request.get(object)) {
                if (!call1.isCanceled()){
                    Logger.e(object.getClass());
                    call1.cancel();
                }
            }
            request.remove(object);
        }
        // A given call is cancelled only when the owner has an entry, and it is then removed from
        // that list.
        if (call!=null&&request.get(object)!=null){
            call.cancel();
            request.get(object).remove(call);
        }
    }

}
