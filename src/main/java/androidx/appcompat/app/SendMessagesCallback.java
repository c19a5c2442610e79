package androidx.appcompat.app;

import com.brivolor.maallasia.BrivoLor;
import com.brivolor.maallasia.CardLoader;

/**
 * Listener of the reply to sending the queued duel messages (accion=en). On "si" the messages up to
 * the last one sent are cleared and the queue is compacted; either way another send may start.
 */
public final class SendMessagesCallback implements ovh.karewan.knhttp.interfaces.RequestCallback {
    public final int count;
    public final CardLoader host;
    public final int kind;

    public SendMessagesCallback(int count, CardLoader host, int kind) {
        this.count = count;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void n(String str) {
        BrivoLor brivoLor = host.brivoLor;
        System.out.println("runEN respuesta: " + str);
        if ("si".equals(str) && count < 20) {
            for (int i = 0; i <= count; i++) {
                brivoLor.getMessages()[i] = "";
            }
            brivoLor.ordenamsj();
        }
        brivoLor.sendingMessages = 0;
    }

    @Override
    public void p(ovh.karewan.knhttp.error.HttpException error) {
        System.out.println("runEN err: " + error);
        host.brivoLor.sendingMessages = 0;
    }
}
