/*
 * Event object with an integer kind and one payload chosen by the constructor overload. Fields the
 * chosen constructor does not set keep their defaults: count 0, time -1, flagged false, index -1,
 * empty strings and an empty map. The literal type picks the overload. new MessageState(3, 5) sets
 * count to 5 and leaves time at -1. new MessageState(3, 5L) sets time to 5 and leaves count at 0.
 */
package app.event;

import app.model.MessageThreadItem;
import app.model.ProgressItem;

import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

import java.util.HashMap;

public class MessageState {
    private int kind = 0;
    private Phase6ItemMessage message;
    private ProgressItem attachment;
    private MessageThreadItem part;
    private int count = 0;
    /**
     * -1 is kept unless the long constructor was used.
     */
    private long time = -1;
    private boolean flagged = false;
    private int index = -1;
    private String text = "";
    private String label = "";
    private String extra = "";
    private HashMap<String, String> values = new HashMap<>();

    public MessageState(int kind, Phase6ItemMessage message){
        this.kind = kind;
        this.message = message;
    }

    public MessageState(int kind, ProgressItem attachment){
        this.kind = kind;
        this.attachment = attachment;
    }

    public MessageState(int kind, MessageThreadItem part){
        this.kind = kind;
        this.part = part;
    }

    public MessageState(int kind, String text){
        this.kind = kind;
        this.text = text;
    }

    public MessageState(int kind){
        this.kind = kind;
    }

    public MessageState(int kind, int count){
        this.kind = kind;
        this.count = count;
    }

    public MessageState(int kind, long time){
        this.kind = kind;
        this.time = time;
    }

    public MessageState(int kind, boolean flagged){
        this.kind = kind;
        this.flagged = flagged;
    }

    public int getCount(){
        return count;
    }

    public long getTime(){
        return time;
    }

    public String getText() {
        return text;
    }

    public ProgressItem getAttachment() {
        return attachment;
    }

    public MessageThreadItem getPart() {
        return part;
    }

    public Phase6ItemMessage getMessage(){
        return message;
    }

    public int getKind(){
        return kind;
    }
}
