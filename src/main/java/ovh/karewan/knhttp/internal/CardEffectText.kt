package ovh.karewan.knhttp.internal

import android.os.Looper
import android.view.Choreographer

import androidx.appcompat.app.i_2
import androidx.lifecycle.j_2
import com.brivolor.maallasia.BrivoLor
import com.google.android.gms.common.api.internal.f
import com.google.android.gms.internal.ads.ha
import com.google.android.gms.tasks.g_2
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.e_2
import retrofit2.Callback

/**
 * Holds two untyped slots whose contents are chosen by kind in init. getEffectText and
 * registerRecreationClass each cast primary to one fixed type without checking, so they only work
 * once primary holds that type.
 */
class CardEffectText(val kind: Int) : Callback<Any>, com.google.android.datatransport.runtime.dagger.internal.b, ha, f, g_2, e_2, kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2 {
    /**
     * Untyped on purpose: one field carries a Choreographer, a synchronized map, a concurrent set
     * or a caller-assigned object, depending on kind.
     */
    var primary: Any? = null
    var secondary: Any? = null

    init {
        // Only 5, 12 and 18 are special-cased. Every other kind, including the 0 used by
        // getInstance, takes the else branch.
        when (kind) {
            5 -> {
                // Choreographer.getInstance() is per-thread and throws if the constructing thread
                // has no Looper. It runs before secondary is set, so a failure leaves both slots
                // null.
                primary = Choreographer.getInstance()
                // The Looper of the constructing thread. It is captured once and not refreshed if
                // the object is later used from another thread.
                secondary = Looper.myLooper()
            }

            // Kind 12 deliberately leaves both slots null, so whoever uses it must assign them
            // before calling anything that casts them.
            12 -> {
            }

            18 -> {
                // Keys are held weakly, so an entry disappears once its key is no longer reachable
                // elsewhere. The wrapper serializes single calls, but iterating over keys or
                // entries still needs a synchronized block on the map itself.
                primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                // A second, independent map with the same weak-key and locking rules as primary.
                // The two never share entries.
                secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }

            else -> {
                // A concurrent set backed by ConcurrentHashMap, so it rejects null elements and
                // can be iterated while other threads modify it.
                primary = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
                // Starts at 0.
                secondary = AtomicInteger()
            }
        }
    }

    // Registers j_2 to be recreated on the next restore; only allowed while saving state is still possible.
    fun registerRecreationClass() {
        // Precondition: primary must already hold an androidx.savedstate.internal.b, which none of
        // the init branches supply, or this cast throws ClassCastException. When h is false,
        // control falls through to the IllegalStateException below.
        if ((primary as androidx.savedstate.internal.b).h) {
            // secondary must be null or an i_2 here; any other type makes this cast throw.
            val provider: i_2? = secondary as i_2?
            secondary = provider ?: i_2(this@CardEffectText)
            // The provider is created and stored before this check. If j_2 has no default
            // constructor, secondary still keeps the new i_2, but j_2 is not added to it.
            try {
                // The constructor is only looked up, never invoked. getDeclaredConstructor() with
                // no arguments finds a no-arg constructor of any visibility, so a private one also
                // passes.
                j_2::class.java
                    .getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                // The NoSuchMethodException is kept as the cause so the original lookup failure
                // stays in the stack trace.
                throw IllegalArgumentException("Class ${j_2::class.java.simpleName} must have default constructor in order to be automatically recreated", e)
            }
            (secondary as i_2?)?.let { (it.b as LinkedHashSet<String>).add(j_2::class.java.name) }
            // Returning here is what skips the throw below. Only the h == true path reaches it.
            return
        }
        // Reached whenever h is false, before any provider is created or any name is added.
        throw IllegalStateException("Can not perform this action after onSaveInstanceState")
    }

    // Fills the effect text table and returns the entry for the given card id; some texts depend on the bonus mode.
    fun getEffectText(cid: Int): String {
        // Every slot is reset to the placeholder before the specific texts are written. Any id
        // without its own line below returns "Sin Efecto", for example cid 0, 1 or 3. A
        // bonusMode-dependent slot also keeps the placeholder when bonusMode is neither 0 nor 1.
        Arrays.fill(getStrings(), "Sin Efecto")

        // Every write here and the final read go through getStrings(), so they only meet if it
        // yields the same array on each call. Index 723 is written further down, so that array
        // must have at least 724 slots or these writes throw ArrayIndexOutOfBoundsException.
        getStrings()[2] = "Manipulador de la Llama + Masaki El Espadachin Legendario"
        getStrings()[14] = "Huevo Monstruoso + Alma de Hinotama"
        getStrings()[18] = "Hierba de Fuego + Petit Dragon"
        getStrings()[21] = "Petit Angel + Oveja Mistica nº 2"
        getStrings()[28] = "Sirviente de la Calavera + Disuelverocas"
        getStrings()[39] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Guerrero."
        getStrings()[40] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Bestia."
        getStrings()[41] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Zombi."
        getStrings()[42] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Lanzador de Conjuros."
        getStrings()[43] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Agua."
        getStrings()[44] = "Todos los montruos tipo dragon son cambiados a posicion de defensa y permanecen en esta posicion mientras la carta este activada."
        // Precondition: primary must be a BrivoLor, or this cast throws ClassCastException.
        // bonusMode is read again at each of the four checks, so a change mid-call can leave slots
        // 45-50, 400-406 and 567 describing different modes.
        if ((primary as BrivoLor).bonusMode == 0) {
            // Mode 0 uses flat point values. For example, getEffectText(45) returns the +200
            // ATK/DEF text here, the +25% text in mode 1, and "Sin Efecto" in any other mode.
            getStrings()[45] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Insecto,Bestia,Planta y Guerrero Bestia."
            getStrings()[46] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Dinosaurio,Zombi y Roca."
            getStrings()[47] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Dragon,Bestia Alada y Trueno."
            getStrings()[48] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Guerrero y Guerrero Bestia."
            getStrings()[49] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Pez,Serpiente Marina,Trueno y Agua,pero disminuye el ATK y DEF en 200 puntos de los montruos tipo Maquina y Piro."
            getStrings()[50] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo  Demonio y Lanzador de conjuros,pero disminuye el ATK y DEF en 200 puntos de los montruos tipo Hada."
        }
        // This is a separate if rather than an else. A bonusMode of 2 or -1 matches neither
        // branch, so slots 45-50 keep the placeholder from Arrays.fill.
        if ((primary as BrivoLor).bonusMode == 1) {
            // Mode 1 describes the same field cards as percentages instead of fixed points. The
            // slots are the same 45-50, so switching mode only swaps the wording.
            getStrings()[45] = "Aumenta en 25% el ATK y DEF de los montruos tipo Insecto,Bestia,Planta y Guerrero Bestia."
            getStrings()[46] = "Aumenta en 25% el ATK y DEF de los montruos tipo Dinosaurio,Zombi y Roca."
            getStrings()[47] = "Aumenta en 25% el ATK y DEF de los montruos tipo Dragon,Bestia Alada y Trueno."
            getStrings()[48] = "Aumenta en 25% el ATK y DEF de los montruos tipo Guerrero y Guerrero Bestia."
            getStrings()[49] = "Aumenta en 25% el ATK y DEF de los montruos tipo Pez,Serpiente Marina,Trueno y Agua,pero disminuye el ATK y DEF en 25% de los montruos tipo Maquina y Piro."
            getStrings()[50] = "Aumenta en 25% el ATK y DEF de los montruos tipo  Demonio y Lanzador de conjuros,pero disminuye el ATK y DEF en 25% de los montruos tipo Hada."
        }

        getStrings()[51] = "Destruye a  todos los montruos en el campo."
        getStrings()[52] = "Destruye a  todos los montruos en el campo de tu adversario."
        getStrings()[53] = "Aumenta tus life points en 500."
        getStrings()[54] = "Disminuye los life points de tu oponente en 200."
        getStrings()[55] = "Disminuye los life points de tu oponente en 500."
        getStrings()[56] = "Destruye un monstruo boca arriba,aquel con el menor ATK de tu oponente."
        getStrings()[57] = "Destruye un monstruo invocado de tu oponente con ATK de 1000 o mas."
        getStrings()[58] = "Fusiona 2 o mas montruos material de fusion para formar un nuevo monstruo de fusion."
        getStrings()[59] = "Destruye 1 carta de trampa boca arriba en el campo."
        getStrings()[60] = "Seleciona 2 de tus montruos y 1 de tu oponente y destruyelos."
        getStrings()[66] = "M-Guerrero N°1 + M-Guerrero N°2"
        getStrings()[70] = "Volteo:Destruye 1 carta trampa en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de trampa la destruye sino la vuelve boca abajo."
        getStrings()[85] = "Armail + Dragon Escudo de Ojo unico"
        getStrings()[87] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Demonio."
        getStrings()[88] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Insecto."
        getStrings()[89] = "Incrementa el ATK Y DEF 300 de un mosntruo tipo Planta."
        getStrings()[90] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Hada."
        getStrings()[91] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Dragon."
        getStrings()[92] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Trueno."
        getStrings()[93] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Guerrero Bestia."
        getStrings()[94] = "Seleciona 1 monstruo de tu oponente y cambialo a la posicion de ataque y voltealo boca arriba si es que esta boca abajo."
        getStrings()[95] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Maquina."
        getStrings()[96] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Dinosaurio."
        getStrings()[97] = "Incrementa el ATK Y DEF en 300 de un mosntruo tipo Bestia Alada."
        getStrings()[98] = "Aumenta tus life points en 600."
        getStrings()[99] = "Disminuye los life points de tu adversario en 600."
        getStrings()[100] = "Todos los montruos de tu oponente boca abajo son volteados boca arriba.Esta carta permanece 3 turnos de tu oponente en el campo y mientras permanesca en el campo los montruos del adversario no pueden atacar."
        getStrings()[101] = "Ogro de acero N°1 + Dragon menor"
        getStrings()[105] = "Volteo:Eligue y destruye 1 carta magica en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de magica la destruye sino la vuelve boca abajo."
        getStrings()[106] = "Colmillo plateado + Espinas de darkworld"
        getStrings()[107] = "Volteo:Destruye 1 monstruo en el campo."
        getStrings()[109] = "Volteo:Vuelve 1 mosntruo en el campo a la mano de su dueño."
        getStrings()[117] = "Seleciona 1 monstruo del cementerio tuyo o de tu oponente y ponlo bajo tu control en tu campo boca arriba en posicion de ataque o defensa."
        getStrings()[118] = "Roba 2 cartas de tu deck."
        getStrings()[123] = "El jugador que tenga esta carta en su mano junto con la Pierna izquierda,Pierna derecha,Brazo izquierdo y Brazo derecho del Prohibido instantaneamente gana el duelo."
        getStrings()[124] = "Gaia,el caballero feroz + Maldicion de dragon"
        getStrings()[131] = "Un monstruo de Agua equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[138] = "Kuwagata @ + Escarabajo de Hercules"
        getStrings()[139] = "Roba 1 carta de tu deck."
        getStrings()[149] = "Incrementa el ATK de esta carta en 100 puntos por cada monstruo tipo maquina boca arriba sobre el campo"
        getStrings()[150] = "Descarta 1 carta de tu mano.Niega la activación de una carta magica y destruyela."
        getStrings()[151] = "Paga 1000 life points.Niega la activación de una carta de trampa y destruyela"
        getStrings()[154] = "Un monstruo tipo maquina equipado con esta carta incrementa su ATK o DEF en 700 puntos.Tu no puedes cambiar tu elecciòn mientras esta carta permanesca boca arriba sobre el campo."
        getStrings()[158] = "Un monstruo de Viento equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[159] = "Un monstruo de Luz equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[160] = "Un monstruo de Fuego equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[167] = "Tu puedes activar uno de los siguientes efectos:1_Incrementa el ATK de todos los montruos en tu lado del campo en 200 puntos hasta el fin del turno en que activaste esta carta.1_Incrementa la DEF de todos los montruos en tu lado del campo en 500 puntos hasta el fin del turno en que activaste esta carta."
        getStrings()[168] = "Incrementa la DEF de un monstruo boca arriba sobre el campo en 700 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[169] = "Incrementa el ATK de un monstruo boca arriba sobre el campo en 700 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[170] = "Disminuye la DEF de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[171] = "Selecciona un monstruo boca arriba sobre el campo.Incrementa el ATK del seleccionado monstruo en 100 puntos por cada monstruo en tu cementerio hasta el final del turno en que esta carta es activada."
        getStrings()[172] = "Disminuye el ATK de un monstruo de tu oponente atacando en 700 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[180] = "Cuando tu oponente active 'Agujero Oscuro' los monstruos sobre tu lado del campo no son destruidos."
        getStrings()[181] = "Cuando tu oponente active 'Raigeki' todos los monstruos de tu oponente son destruidos en lugar de los tuyos."
        getStrings()[182] = "Tu puedes activar esta carta cuando tu oponente activa 'Monstruo Renacido'.Niega el efecto de 'Monstruo Renacido'."
        getStrings()[183] = "Devuelve todas las cartas magicas y de trampas a la mano de sus respectivos dueños"
        getStrings()[184] = "Destruye una carta magica o trampa sobre el campo"
        getStrings()[185] = "Cuando esta carta destruye un monstruo como resultado de una batalla,ganas puntos de vida en una cantidad igual al ATK de monstruo destruido."
        getStrings()[188] = "Un monstruo de Oscuridad equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[195] = "Seleciona un monstruo bajo el control de tu oponente.Este no puede atacar o cambiar su posiciòn de batalla.Si el monstruo es destruido destruye esta carta."
        getStrings()[196] = "Tu puedes activar esta carta durante la Battle Phase del oponente.Toma 2 cartas que no sean de monstruos de tu Deck y seleciona 1 de tus cartas de monstruos en tu campo,luego mescla tu Deck.Mescla las 3 selecionadas cartas y colocalas en el campo boca abajo en posiciòn de defensa.Las 2 cartas selecionadas de tu Deck son tratadas como cartas de monstruos(ATK 0/DEF 0) y son destruidas al final de la Battle Phase."
        getStrings()[197] = "Niega el ataque de un mostruo del oponente e inflige daño a tu oponente en una cantidad igual al ATK del monstruo"
        getStrings()[198] = "Solo puedes activar esta carta cuando un monstruo del oponente declare un ataque.Destruye todos los monstruos en posiciòn de ataque sobre el campo del oponente."
        getStrings()[202] = "Cuando los monstruos de tu oponente ataquen aumenta tus life points en una cantidad igual al ATK del monstruo."
        getStrings()[205] = "Incrementa el ATK de este monstruo en 300 puntos por cada 'Mago Oscuro' o 'Mago Oscuro del Caos Negro' en el cementerio"
        getStrings()[206] = "Incrementa la DEF de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[207] = "Incrementa el ATK de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[214] = "Un monstruo de Tierra equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[218] = "King Rex de Dos Cabezas + Crawling Dragon #2"
        getStrings()[222] = "Trakodon + Flame Viper"
        getStrings()[229] = "Guardian del Laberinto + Protectora del trono"
        getStrings()[242] = "Battle ox + Mystic Horseman"
        getStrings()[253] = "Un Monstruo Fuego equipado con esta carta gana 700 puntos de ATK"
        getStrings()[254] = "Un Monstruo tipo Insceto equipado con esta carta gana 700 puntos de ATK"
        getStrings()[255] = "Durante tu Battle Phase tus monstruos ganan 200 puntos de ATK"
        getStrings()[256] = "Incrementa la DEF de los montruos sobre tu lado del campo en 300 puntos"
        getStrings()[257] = "Mientras esta carta permanesca boca arriba en el campo,tu oponente debe mostrar su mano.Tu oponente incrementa sus life points en 1000 puntos en cada una de sus Standby Phases si el tiene una carta magica en su mano."
        getStrings()[258] = "Ganas 500 puntos de vida cada vez que robes una carta(o cartas)."
        getStrings()[259] = "Puedes activar esta carta cuando tu oponente tiene 3000 puntos de vida o menos.Infligue 500 puntos de daño a los puntos de vida del oponente en cada una de sus Standby Phases."
        getStrings()[263] = "Volteo:Destruye 1 carta trampa en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de trampa la destruye sino la vuelve boca abajo."
        getStrings()[266] = "Disminuye los life points de tu adversario en 500 por cada monstruo que tu adversario tiene en el campo."
        getStrings()[275] = "Volteo:Ambos jugadores descartan todas las cartas de sus manos.Despues de eso ambos jugadores roban 5 cartas de sus respectivos Decks."
        getStrings()[276] = "Disminuye los life points de tu adversario en 800."
        getStrings()[277] = "Eligue y destruye 1 carta magica en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de magica la destruye sino la vuelve boca abajo."
        getStrings()[278] = "Destruye todas las cartas magicas y de trampas sobre el campo"
        getStrings()[279] = "Destruye todas las cartas magicas y de trampas sobre el control del adversario"
        getStrings()[281] = "Sirviente de la Calavera +  Guerrero de Batalla"
        getStrings()[292] = "Selecciona un monstruo boca arriba en el campo;El Original ATK del monstruo se reduce a la mitad hasta el fin del turno."
        getStrings()[295] = "Selecciona un monstruo del oponente y cambialo a posicion de defensa"
        getStrings()[307] = "Takuhee +  Templo de Craneos"
        getStrings()[309] = "Oso Panda Frenetico +  Ryu-Kishin"
        getStrings()[335] = "Seleciona un monstruo bajo el control de tu oponente.Este no puede atacar o cambiar su posiciòn de batalla.Ademas disminuye su ATK en 700 puntos.Si el monstruo es destruido destruye esta carta."
        getStrings()[364] = "Un monstruo equipado con esta carta aumenta su ATK Y DEF en 500 puntos.Cuando esta carta es mandada al cementerio,vuelve a la parte superior de tu deck."
        getStrings()[365] = "Incrementa el ATK y DEF de esta carta en 300 puntos por cada carta en tu mano"
        getStrings()[366] = "Un monstruo equipado con esta carta aumenta su ATK Y DEF en 700 puntos.Cuando esta carta es mandada del campo al cementerio,vuelve a la parte superior de tu deck."
        getStrings()[368] = "Dragon Negro de Ojos Rojos + Dragon Meteoro"
        getStrings()[369] = "Cuando hay 3 cartas '7' boca arriba en tu campo,roba 3 cartas de tu deck entonces destruye todas las cartas '7'.Cuando esta es mandada del campo al cementerio aumenta tus life points en 700 puntos."
        getStrings()[371] = "Cada jugador debe descartar toda su mano y robar el mismo numero de cartas que tenia."
        getStrings()[372] = "Duplica el ATK de todos los monstruos tipo Maquina boca arriba en tu lado del campo hasta el final del turno.Durante el final del turno destruye a los montruos afectados por este efecto."
        getStrings()[373] = "Si controlas un 'Dragón Blanco de Ojos Azules': destruye todos los monstruos que controle tu adversario. 'Dragón Blanco de Ojos Azules' no puede atacar el turno en que activas esta carta."
        getStrings()[374] = "Cuando esta carta es mandada al cementerio desde tu mano o deck por el efecto de una carta del adversario:Invoca esta carta de Modo Especial."
        getStrings()[375] = "Cuando esta carta es mandada al cementerio desde tu mano o deck por el efecto de una carta del adversario:Invoca esta carta de Modo Especial."
        getStrings()[376] = "Incrementa el ATK de este Monstruo en 100 puntos por cada monstruo en tu cementerio."
        getStrings()[377] = "Descarta hasta 3 cartas de monstruos de tu mano al cementerio."
        getStrings()[378] = "Cuando exactamente 1 monstruo es destruido en batalla y mandado al Cementerio: Invoca ese monstruo de Modo Especial en el mismo lado del Campo en el que estaba, en la misma posición de batalla que tenía cuando fue destruido."
        getStrings()[381] = "Summoned Skull + Dragon Negro de Ojos Rojos"
        getStrings()[384] = "Mientras esta carta está en el Campo: cualquier jugador puede Invocar por Fusión a un Monstruo de Fusión sin utilizar 'Polimerización', pero los Monstruos Material de Fusión son desterrados en vez de ser mandados al Cementerio."
        getStrings()[385] = "Esta carta gana 400 de ATK Y DEF por cada carta en tu mano"
        getStrings()[386] = "Destruye todas las cartas Magicas de Campo sobre el campo.Disminuye en 500 puntos los life points de cada jugador en su Standby Phase."
        getStrings()[387] = "Activa 1 de estos efectos: 1_Aumenta tus life points en 1200 puntos 2_Disminuye los life points de tu adversario en 800 puntos"
        getStrings()[388] = "Destruye todos los montruos tipo Pez boca arriba en el campo"
        getStrings()[389] = "Destruye todos los montruos tipo Roca boca arriba en el campo"
        getStrings()[390] = "Destruye todos los montruos tipo Insecto boca arriba en el campo"
        getStrings()[391] = "Destruye todos los montruos tipo Maquina boca arriba en el campo"
        getStrings()[392] = "Destruye todos los montruos tipo Demonio boca arriba en el campo"
        getStrings()[393] = "Destruye todos los montruos tipo Guerrero boca arriba en el campo"
        getStrings()[394] = "Destruye todos los montruos tipo Lanzador de Conjuros boca arriba en el campo"
        getStrings()[397] = "Ground Attacker Bugroth + Centinela de los Mares"
        getStrings()[398] = "Este turno, no recibes daño de batalla de monstruos de tu adversario. Este turno, tus monstruos no pueden ser destruidos en batalla."
        getStrings()[399] = "Si controlas a 'Mago Oscuro': selecciona 1 monstruo que controle tu adversario; destruye ese objetivo."
        // This is the second bonus-dependent group. As above, a mode other than 0 or 1 leaves
        // slots 400-406 at "Sin Efecto".
        if ((primary as BrivoLor).bonusMode == 0) {
            // In mode 0 each attribute field gives +500 ATK and -400 DEF. Slot 406 instead gives
            // +200 ATK/DEF to Agua monsters.
            getStrings()[400] = "Aumenta el ATK de los monstruos Tierra en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[401] = "Aumenta el ATK de los monstruos Viento en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[402] = "Aumenta el ATK de los monstruos Fuego en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[403] = "Aumenta el ATK de los monstruos Agua en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[404] = "Aumenta el ATK de los monstruos Luz en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[405] = "Aumenta el ATK de los monstruos Oscuridad en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[406] = "El nombre de esta carta es tratada como 'Umi' Reduce el nivel de los monstruos Agua en la mano y campo de ambos jugadores por 1.Todos los montruos Agua ganan 200 puntos de ATK Y DEF"
        }
        if ((primary as BrivoLor).bonusMode == 1) {
            // In mode 1 the same slots read +40% ATK and -35% DEF. Slot 406 becomes +25% ATK/DEF.
            getStrings()[400] = "Aumenta el ATK de los monstruos Tierra en 40% y disminuye su DEF en 35%"
            getStrings()[401] = "Aumenta el ATK de los monstruos Viento en 40% y disminuye su DEF en 35%"
            getStrings()[402] = "Aumenta el ATK de los monstruos Fuego en 40% y disminuye su DEF en 35%"
            getStrings()[403] = "Aumenta el ATK de los monstruos Agua en 40% y disminuye su DEF en 35%"
            getStrings()[404] = "Aumenta el ATK de los monstruos Luz en 40% y disminuye su DEF en 35%"
            getStrings()[405] = "Aumenta el ATK de los monstruos Oscuridad en 40% y disminuye su DEF en 35%"
            getStrings()[406] = "El nombre de esta carta es tratada como 'Umi' Reduce el nivel de los monstruos Agua en la mano y campo de ambos jugadores por 1.Todos los montruos Agua ganan 25% de ATK Y DEF"
        }
        getStrings()[408] = "Seleciona y contrala un monstruo de tu adversario hasta el fin de tu turno"
        getStrings()[409] = "Roba 3 cartas luego despues descarta 2 cartas"
        getStrings()[422] = "Señor de la Lampara + Invasor de otra dimension"
        getStrings()[424] = "Raimundos de la espada roja + Fireyarou"
        getStrings()[426] = "Pelo de Serpiente + Dragon Zombie"
        getStrings()[431] = "Una vez por turno: puedes lanzar una moneda y elegir Cara o Cruz. Si aciertas, destruye todos los monstruos que controle tu adversario. Si fallas, destruye tantos monstruos que controles como sea posible y, si lo haces, recibes daño igual a la mitad del ATK total que esos monstruos destruidos tenían mientras estaban boca arriba en el Campo"
        getStrings()[432] = "Mago del Tiempo + Bebé Dragón"
        getStrings()[433] = "Lanza un dado de seis caras. Hasta el final de este turno, todos los monstruos que controles en este momento ganan ATK/DEF igual al resultado x 100."
        getStrings()[434] = "Lanza un dado de seis caras. Hasta el final de este turno, todos los monstruos que controle tu adversario en este momento pierden ATK/DEF igual al resultado x 100."
        getStrings()[435] = "Esta carta se usa en la Invocación de Ritual de 'Escarabajo de la Jabalina' También debes ofrecer monstruos cuyo Nivel total sea 8 o más de tu Campo o tu mano como Sacrificio"
        getStrings()[436] = "Esta carta sólo puede ser Invocada con la Carta Mágica de Ritual 'Pacto con el Escarabajo de la Jabalina'"
        getStrings()[437] = "Esta carta se usa en la Invocación por Ritual de 'Mago del Caos Negro' También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean 8 o más"
        getStrings()[438] = "Puedes Invocar esta carta por Ritual con 'Ritual de Magia Negra'"
        getStrings()[439] = "Si hay monstruos con el mismo nombre en el Campo, aumenta el ATK y la DEF de los monstruos con el mismo nombre en 500 puntos"
        getStrings()[440] = "Esta carta gana 500 ATK por cada 'Guardián de Batalla de Lava' que controles"
        getStrings()[441] = "Aumenta el ATK de esta carta en 500 puntos por cada 'Guardián de Batalla del Pantano' boca arriba en tu Campo"
        getStrings()[442] = "Esta carta 100 ATK y DEF por cada monstruo de Tipo Máquina en el Campo, excepto esta carta"
        getStrings()[443] = "Aumenta el ATK de esta carta en 500 puntos por cada monstruo de Tipo Máquina en el Campo excepto esta carta"
        getStrings()[444] = "Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de TIERRA en 500 puntos y disminuye el ATK de todos los monstruos de VIENTO en 400 puntos"
        getStrings()[445] = "Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de VIENTO en 500 puntos y disminuye el ATK de todos los monstruos de TIERRA en 400 puntos"
        getStrings()[446] = "Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de LUZ en 500 puntos y disminuye el ATK de todos los monstruos de OSCURIDAD en 400 puntos"
        getStrings()[447] = "Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de OSCURIDAD en 500 puntos y disminuye el ATK de todos los monstruos de LUZ en 400 puntos"
        getStrings()[448] = "Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de FUEGO en 500 puntos y disminuye el ATK de todos los monstruos de AGUA en 400 puntos"
        getStrings()[449] = "Mientras esta carta permanezca boca arriba en el Campo, aumenta el ATK de todos los monstruos de AGUA en 500 puntos y disminuye el ATK de todos los monstruos de FUEGO en 400 puntos"
        getStrings()[450] = "Activa esta carta seleccionando 1 monstruo en tu Cementerio; Invoca ese objetivo de Modo Especial en Posición de Ataque. Cuando esta carta deja el Campo, destruye ese monstruo. Cuando ese monstruo es destruido, destruye esta carta"
        getStrings()[451] = "VOLTEO: Selecciona 1 Mágica en tu Cementerio; añade ese objetivo a tu mano."
        getStrings()[452] = "VOLTEO: Selecciona 1 Trampa en tu Cementerio; añade ese objetivo a tu mano."
        getStrings()[453] = "Esta carta puede hacer un segundo ataque durante cada Battle Phase."
        getStrings()[454] = "Cuando el ATK de un monstruo que ataca a esta carta es inferior a la DEF de esta carta, destruye el monstruo atacante. El cálculo de daño se aplica normalmente."
        getStrings()[455] = "Gran Koala + Des Kanguro"
        getStrings()[458] = "Niwatori + Corona Alada Azul"
        getStrings()[459] = "El monstruo equipado gana 800 ATK/DEF por cada monstruo boca arriba que controles."
        getStrings()[480] = "Ocubeam + Mega Thunderball"
        getStrings()[481] = "Empleada Sonica + Hermosa CazaCabezas"
        getStrings()[485] = "Puedes descartar esta carta; añade a tu mano hasta 2 'Dragón de Trueno' en tu Deck"
        getStrings()[486] = "Dragón de Trueno + Dragón de Trueno"
        getStrings()[488] = "Destruye todos los monstruos equipados con Cartas Mágicas de Equipo"
        getStrings()[489] = "Cuando un monstruo de tu adversario ataque, niega el ataque y termina la Battle Phase de tu adversario"
        getStrings()[491] = "Este monstruo no puede ser Invocado mediante una Invocación Normal o Colocado. Esta carta solo puede ser Invocada mediante una Invocación Especial ofreciendo \"Petit Moth\" como Sacrifício en el 2º de tus turnos despues de que \"Petit Moth\" haya sido equipado con el \"Capullo Evolutivo\""
        getStrings()[492] = "Esta carta no puede ser Invocada mediante una Invocación Normal o Colocada. Esta carta sólo puede ser Invocada mediante una Invocación Especial Sacrificando a \"Petit Moth\" en el 4º de tus turnos después de que \"Petit Moth\" haya sido equipado con el \"Capullo Evolutivo\""
        getStrings()[493] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 \"Petit Moth\" en tu 6º turno o más tarde después de que haya sido equipado con \"Capullo Evolutivo\""
        getStrings()[494] = "Puedes seleccionar 1 \"Petit Moth\" que controles; equipa esta carta en tu mano a ese objetivo. Mientras esté equipada por este efecto, el ATK/DEF originales de ese \"Petit Moth\" se convierten en el ATK/DEF de \"Capullo Evolutivo\""
        getStrings()[495] = "Niega todos los efectos de Mágicas en el Campo. Una vez por turno, durante la Standby Phase, debes pagar 700 LP (esto no es opcional), o esta carta es destruida"
        getStrings()[496] = "Niega todos los efectos de las demás Trampas en el Campo"
        getStrings()[497] = "Activa 1 o ambos de estos efectos (simultáneamente):1_Cuando un monstruo del adversario declara un ataque: selecciona al monstruo atacante; cambia ese objetivo a Posición de Defensa.2_Selecciona 1 monstruo boca arriba que controles; equipa esta carta a ese objetivo. Éste gana 500 ATK"
        getStrings()[498] = "Manda al Cementerio 1 monstruo en tu Deck"
        getStrings()[499] = "Dragon blanco de ojos azules + Dragon blanco de ojos azules + Dragon blanco de ojos azules"
        getStrings()[503] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 \"Alfa el Guerrero Magnético\", \"Beta el Guerrero Magnético\" y \"Gamma el Guerrero Magnético\" en tu mano y/o Campo. Puedes Sacrificar esta carta, y después seleccionar 1 \"Alfa el Guerrero Magnético\", \"Beta el Guerrero Magnético\" y \"Gamma el Guerrero Magnético\" en tu Cementerio; Invócalos de Modo Especial"
        getStrings()[505] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial con \"Egotista Elegante\""
        getStrings()[506] = "Si \"Dama Arpía\" está en el Campo: Invoca de Modo Especial, desde tu mano o Deck, 1 \"Dama Arpía\" o \"Hermanas de la Dama Arpía\""
        getStrings()[507] = "Sólo puedes equipar esta carta a \"Dama Arpía\" o \"Hermanas de la Dama Arpía\". Ésta gana 500 ATK"
        getStrings()[508] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[509] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[516] = "Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase, y su posición de batalla no puede ser cambiada hasta la End Phase de tu próximo turno"
        getStrings()[517] = "Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase, y su posición de batalla no puede ser cambiada hasta la End Phase de tu próximo turno"
        getStrings()[518] = "Esta carta puede atacar directamente a tu adversario. Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase. La Posición de Batalla de esta carta no puede ser cambiada hasta el final de tu próximo turno, excepto con el efecto de una carta"
        getStrings()[519] = "Si cualquier jugador equipa una o más Cartas de Equipo a esta carta: destruye esas Cartas de Equipo"
        getStrings()[521] = "Descarta 1 carta, y después selecciona 1 monstruo en el Campo; destrúyelo"
        getStrings()[522] = "Selecciona 1 monstruo Bestia o Guerrero-Bestia; éste gana ATK igual a su DEF en este momento (hasta la End Phase) y, si lo hace, es destruido durante la End Phase"
        getStrings()[523] = "VOLTEO: Roba 1 carta"
        getStrings()[524] = "Un monstruo que no sea del Tipo Zombi atacando al \"Lagarto Eléctrico\" no puede atacar en el turno siguiente"
        getStrings()[525] = "Cuando uno o más monstruos con 2000 ATK o menos son Invocados: selecciona 1 de ellos; destruye todas las cartas con ese nombre en la mano y el Deck Principal de su controlador"
        getStrings()[527] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu Deck) Sacrificando un \"Zoa\" equipado con \"Metalmorph\""
        getStrings()[528] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu Deck) Sacrificando un \"Dragón Negro de Ojos Rojos\" equipado con \"Metalmorph\""
        getStrings()[529] = "Selecciona 1 monstruo boca arriba en el Campo; equipa esta carta a ese objetivo. Éste gana 300 ATK/DEF. Si ataca, éste gana ATK igual a la mitad del ATK del objetivo del ataque, sólo durante el cálculo de daño"
        getStrings()[530] = "Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de TIERRA"
        getStrings()[531] = "Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de VIENTO"
        getStrings()[532] = "Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de LUZ"
        getStrings()[533] = "Esta carta se puede tratar como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de OSCURIDAD"
        getStrings()[534] = "Si Invocas por Sacrificio un monstruo de FUEGO, puedes considerar este monstruo como 2 Monstruos de Sacrificio para esa Invocación"
        getStrings()[535] = "Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de AGUA"
        getStrings()[536] = "Puedes sustituir esta carta por cualquier Monstruo Material de Fusión. Cuando haces esto, el otro/s Monstruo Material de Fusión debe ser el correcto"
        getStrings()[537] = "Esta carta puede ser usada como sustituto de 1 Material de Fusión cuyo nombre se mencione en la Carta de Monstruo de Fusión, pero el o los otros materiales deben ser correctos"
        getStrings()[538] = "Esta carta puede ser usada como sustituto de 1 Material de Fusión cuyo nombre se mencione en la Carta de Monstruo de Fusión, pero el o los otros materiales deben ser los correctos"
        getStrings()[539] = "Puedes sustituir esta carta por cualquier Monstruo Material de Fusión. Cuando haces esto, el o los otros Monstruos Material de Fusión deben ser los correctos"
        getStrings()[540] = "Puedes Invocar esta carta por Ritual con \"Juramento de la Ballena Fortaleza\""
        getStrings()[541] = "Esta carta se usa para Invocar por Ritual a \"Ballena Fortaleza\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sumen 7 o más"
        getStrings()[542] = "Puedes Invocar esta carta por Ritual con \"Ritual del Brillo Negro\""
        getStrings()[543] = "Esta carta se usa para la Invocación por Ritual de \"Soldado del Brillo Negro\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean 8 o más"
        getStrings()[544] = "Este monstruo sólo puede ser Invocado por Ritual con la Carta Mágica de Ritual \"La Oración de Novox\". También debes ofrecer monstruos cuyo Nivel total sea 7 o más de tu Campo o de tu mano como Sacrificio"
        getStrings()[545] = "Esta carta es usada en la Invocación de Ritual de \"Guardián del Cráneo\". También debes Sacrificar monstruos en tu Campo o mano cuyo Nivel total sea igual o superior a 7."
        getStrings()[546] = "Puedes Invocar esta carta por Ritual con \"Maldición de la Bestia Enmascarada\""
        getStrings()[547] = "Esta carta se usa para la Invocación por Ritual de \"La Bestia Enmascarada\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean 8 o más"
        getStrings()[548] = "Este monstruo solo puede ser invocado mediante una Invocación de Ritual con la Carta Mágica de Ritual \"Juramento de la Espada Garma\". También debes ofrecer monstruos cuyo Nivel total sea 7 o más de tu Campo o tu mano como Sacrificio"
        getStrings()[549] = "Esta carta se usa en la Invocación de Ritual de \"Espada Garma\". También debes ofrecer monstruos cuyo Nivel total sea 7 o más de tu Campo o tu mano como Sacrificio"
        getStrings()[552] = "Puedes Invocar esta carta por Ritual con \"Renacimiento de Dokurorider\""
        getStrings()[553] = "Esta carta se usa para la Invocación por Ritual de \"Dokurorider\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean 6 o más"
        getStrings()[554] = "Este monstruo solo puede ser invocado mediante una Invocación de Ritual con la Carta Mágica de Ritual \"Resurrección del Chakra\". También debes ofrecer monstruos cuyo Nivel total sea 7 o más de tu Campo o tu mano como Sacrificio"
        getStrings()[555] = "Esta carta se usa en la Invocación de Ritual de \"Chakra\". También debes ofrecer monstruos cuyo Nivel total sea 7 o más de tu Campo o tu mano como Sacrificio"
        getStrings()[558] = "Aumenta tus Life Points en 1000 puntos"
        getStrings()[559] = "Añade todas las cartas en tu mano a tu Deck y barájalo. Entonces roba el mismo número de cartas que añadiste a tu Deck"
        getStrings()[564] = "Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase. Ésta no puede cambiar su posición de batalla hasta el final de tu próximo turno"
        getStrings()[565] = "Este turno, puedes realizar 2 Invocaciones Normales/Colocaciones, no sólo 1"
        getStrings()[566] = "Cambia las posiciones de batalla de todos los monstruos boca arriba en el Campo"
        // This is the third bonus-dependent slot. 567 reads +500 DEF in mode 0, +40% DEF in mode
        // 1, and the placeholder otherwise.
        if ((primary as BrivoLor).bonusMode == 0) {
            getStrings()[567] = "Aumenta la DEF de todos los monstruos en Posición de Defensa en 500 puntos"
        }
        if ((primary as BrivoLor).bonusMode == 1) {
            getStrings()[567] = "Aumenta la DEF de todos los monstruos en Posición de Defensa en 40%"
        }
        getStrings()[568] = "Descarta 1 carta de tu mano. Disminuye el ATK y la DEF de todos los monstruos en el Campo de tu adversario en 500 puntos hasta el final del turno"
        getStrings()[569] = "Inglige daño a tu adversario igual al número de cartas en el Cementerio de tu adversario x 100 puntos"
        getStrings()[572] = "Invoca de Modo Especial 4 \"Ficha de Oveja\" (Bestia/TIERRA/Nivel 1/ATK 0/DEF 0) en Posición de Defensa. Éstas no pueden ser Sacrificadas para una Invocación por Sacrificio. No puedes Invocar otros monstruos en el turno en el que activas esta carta (pero puedes Colocar de Modo Normal)"
        getStrings()[578] = "\"Feral Imp\" + \"Snakeyashi\""
        getStrings()[580] = "Durante el cálculo de daño, si el monstruo de tu adversario ataca (Efecto Rápido): puedes descartar esta carta; no recibes daño de batalla de esa batalla"
        getStrings()[581] = "Sacrifica 1 \"Kuriboh\" boca arriba; Invoca de Modo Especial tantas \"Ficha Kuriboh\" como sea posible (Tipo Demonio/OSCURIDAD/Nivel 1/ATK 300/DEF 200), en Posición de Defensa. Estas fichas no pueden ser Sacrificadas en una Invocación por Sacrificio"
        getStrings()[587] = "Descarta 1 carta; por el resto de este turno, reduce en 2 los Niveles de todos los monstruos en tu mano (aun después de ser Invocados)."
        getStrings()[588] = "Selecciona 1 Monstruo Normal de tu Cementerio e Invócalo de modo Especial en Posición de Ataque boca arriba. Cuando esta carta sea retirada del Campo, destruye ese monstruo. Cuando ese monstruo sea retirado del Campo, destruye esta carta."
        getStrings()[589] = "Activa esta carta seleccionando 1 Monstruo Normal en tu Cementerio; Invócalo de Modo Especial en Posición de Defensa. Cuando esta carta deja el Campo, destruye ese monstruo. Cuando ese monstruo es destruido, destruye esta carta."
        getStrings()[591] = "'El Pelo de Serpiente' + 'Dragón de Fuego de la Tierra Negra'"
        getStrings()[592] = "Añade a tu mano 1 'Polimerización' en tu Deck"
        getStrings()[596] = "Esta carta solo puede ser activada durante tu Main Phase cuando 'Gente Corriendo', 'Gente Oprimida' y 'Resistencia Unida' están boca arriba en tu Campo. Manda todas las cartas en la mano de tu adversario al Cementerio y destruye todas las cartas que tu adversario controle en el Campo"
        getStrings()[597] = "VOLTEO: Selecciona 1 Carta de Trampa en el Campo; destruye ese objetivo. (Si el objetivo está Colocado, muéstralo, y destrúyelo si es una Carta de Trampa. En caso contrario, devuélvelo a su posición original)"
        getStrings()[598] = "Durante el próximo turno de tu adversario luego de que actives esta carta, tu adversario no podrá cambiar las posiciones de batalla de sus monstruos a menos que utilice un efecto"
        getStrings()[599] = "Hasta la End Phase, todos los efectos que añaden o restan ATK o DEF son invertidos. (Las adiciones restan y las restas suman. Multiplicaciones y divisiones, incluyendo dividir a la mitad/duplicar, no son afectadas)"
        getStrings()[604] = "Volteo: Selecciona 1 carta en tu Cementerio; baraja ese objetivo al Deck"
        getStrings()[605] = "Cuando esta carta es destruida por batalla y mandada al Cementerio: inflige 500 puntos de daño a tu adversario, y después, puedes Invocar de Modo Especial, desde tu Deck, cualquier número de \"Germen Gigante\" en Posisión de Ataque boca arriba"
        getStrings()[606] = "Si esta carta es destruida en batalla y mandada al Cementerio: gana 1000 LP y después, puedes Invocar de Modo Especial, desde tu Deck, cualquier número de \"Momonga Ágil\" en Posición de Defensa boca abajo"
        getStrings()[607] = "Volteo: Muestra todas las cartas boca abajo en el Campo (los Efectos de Volteo no se activan), y después devuélvelas a sus posiciones originales"
        getStrings()[608] = "Esta carta es usada para Invocar por Ritual \"Hamburguesa Hambrienta\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean iguales a 6 o más"
        getStrings()[609] = "Puedes Invocar esta carta por Ritual con \"Receta de Hamburguesa\""
        getStrings()[610] = "Cuando tu adversario activa \"Polvo de Pluma de Arpía\": niega su efecto y, si lo haces, destruye todas las Mágicas y Trampas que controle tu adversario"
        getStrings()[611] = "Cuando tu adversario usa una Carta Mágica, de Trampa o de Monstruo de Efecto para destruir tu/s Carta/s de Trampa, esta carta es destruida como substituto de tu/s Carta/s de Trampa"
        getStrings()[612] = "Gana 300 ATK/DEF por cada \"Dama Arpía\" en el Campo"
        getStrings()[615] = "Solo puedes activar esta carta cuando \"Olla de la Codicia\" es activada. Niega el efecto de esa \"Olla de la Codicia\" y roba 1 carta de tu Deck"
        getStrings()[617] = "Disminuye el ATK y la DEF de esta carta en 400 puntos por cada carta en tu mano"
        getStrings()[618] = "Si este monstruo es Invocado mediante una Invocación Normal, destruye esta carta. Si tu adversario controla cualquier monstruo, disminuye el ATK de esta carta en 200 puntos por cada monstruo en el Campo de tu adversario."
        getStrings()[619] = "Si esta carta es Invocada mediante una Invocación Normal, destruye esta carta. Si tu adversario controla cualquier monstruo, disminuye el ATK de esta carta en 1000 puntos"
        getStrings()[620] = "Cuando tu adversario hace una Invocación Normal o una Invocación de Volteo de un monstruo, si el ATK del monstruo es 500 puntos o menos, destruye el monstruo"
        getStrings()[621] = "Cuando tu adversario hace una Invocación Normal o una Invocación de Volteo de un monstruo, si la DEF del monstruo es 500 puntos o menos, destruye el monstruo"
        getStrings()[626] = "Aumenta tus Life Points en 800 puntos"
        getStrings()[627] = "Ganas 400 Life Points"
        getStrings()[628] = "Inflige 300 puntos de daño a los Life Points de tu adversario"
        getStrings()[638] = "Si los Life Points de tu adversario son más de 3000: inflige 1000 puntos de daño a tu adversario"
        getStrings()[639] = "Inflige 1000 puntos de daño a los Life Points de tu adversario y 500 puntos de daño a tus Life Points"
        getStrings()[640] = "Si ésta es la única carta en tu mano, puedes Invocar esta carta de Modo Normal sin Sacrificar"
        getStrings()[641] = "Si tu adversario controla por lo menos 2 monstruos más que tú, puedes Invocar esta carta de Modo Especial (desde tu mano)"
        getStrings()[642] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[646] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[648] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[649] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[650] = "Durante la Main Phase de cualquier jugador: Invoca esta carta de Modo Especial como un Monstruo Normal (Tipo Reptil/TIERRA/Nivel 4/ATK 1600/DEF 1800). (Esta carta sigue siendo una Carta de Trampa)"
        getStrings()[651] = "Invoca de Modo Especial, desde tu mano, 1 monstruo de Tipo Planta de Nivel 2 o menor"
        getStrings()[652] = "Invoca de Modo Especial, desde tu mano, 1 Monstruo Normal de Nivel 5 o mayor"
        getStrings()[654] = "Descarta 1 monstruo de Nivel 8; roba 2 cartas"
        getStrings()[655] = "Sacrifica 1 monstruo; haz que tu adversario Sacrifique 1 monstruo (esto no causa ningún efecto)"
        getStrings()[656] = "Requiere 3 Sacrificios para ser Invocado de Modo Normal (no puede ser Colocado de Modo Normal). La Invocación Normal de esta carta no puede ser negada. Cuando es Invocado de Modo Normal, no se pueden activar cartas ni efectos. Ningún jugador puede seleccionar esta carta con efectos de cartas. Una vez por turno, durante la End Phase, si esta carta fue Invocada de Modo Especial: mándala al Cementerio. Puedes Sacrificar 2 monstruos; destruye todos los monstruos que controle tu adversario. Esta carta no puede declarar un ataque en el turno en el que este efecto es activado"
        getStrings()[657] = "Requiere 3 Sacrificios para ser Invocado de Modo Normal (no puede ser Colocado de Modo Normal). La Invocación Normal de esta carta no puede ser negada. Cuando es Invocado de Modo Normal, no se pueden activar cartas ni efectos. Una vez por turno, durante la End Phase, si esta carta fue Invocada de Modo Especial: mándala al Cementerio. Gana 1000 ATK/DEF por cada carta en tu mano. Si uno o más monstruos son Invocados de Modo Normal o Especial al Campo de tu adversario en Posición de Ataque: ese o esos monstruos pierden 2000 ATK y después, si su ATK quedó reducido a 0 como resultado, destrúyelos"
        getStrings()[658] = "No puede ser Invocado de Modo Especial. Requiere 3 Sacrificios para ser Invocado de Modo Normal (no puede ser Colocado de Modo Normal). La Invocación Normal de esta carta no puede ser negada. Cuando es Invocado de Modo Normal, no se pueden activar otras cartas ni efectos. Cuando esta carta es Invocada de Modo Normal: puedes pagar LP hasta que sólo te queden 100; esta carta gana ATK/DEF iguales a la cantidad de LP pagados. Puedes pagar 1000 LP, y después seleccionar 1 monstruo en el Campo; destruye ese objetivo"
        getStrings()[665] = "Si es Invocada mediante una Invocación Normal o una Invocación de Volteo con éxito, esta carta es cambiada a Posición de Defensa. Esta carta puede atacar mientras está en Posición de Defensa. Si esta carta ataca en Posición de Defensa, aplica el ATK de esta carta para el cálculo de daño"
        getStrings()[666] = "Cuando tu adversario activa una Carta de Trampa durante la Battle Phase: niega la activación y, si lo haces, destrúyela"
        getStrings()[667] = "El límite de mano de cada jugador se convierte en 3"
        getStrings()[668] = "No hay límite al tamaño de la mano de cada jugador"
        getStrings()[669] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) desterrando 1 monstruo de TIERRA en tu Cementerio. Gana 300 ATK sólo durante la Battle Phase de tu adversario"
        getStrings()[670] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) desterrando 1 monstruo de FUEGO en tu Cementerio. Gana 300 ATK sólo durante tu Battle Phase"
        getStrings()[671] = "Esta carta no puede ser Invocada de Modo Normal, ni Colocada. Esta carta sólo puede ser Invocada de Modo Especial retirando del juego 1 Monstruo de VIENTO en tu Cementerio. Durante la End Phase de tu adversario, puedes seleccionar 1 monstruo boca arriba que controle tu adversario y cambiar su posición de batalla"
        getStrings()[672] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) desterrando 1 monstruo de AGUA en tu Cementerio. Una vez por turno, durante la Standby Phase de tu adversario: puedes seleccionar 1 monstruo boca arriba que controle tu adversario; cambia la posición de batalla de ese objetivo y, si lo haces, por el resto de este turno éste no puede cambiar su posición de batalla"
        getStrings()[673] = "Esta carta no puede ser Invocada de Modo Normal o Colocada. Esta carta sólo puede ser Invocada de Modo Especial retirando del juego 2 monstruos de LUZ en tu Cementerio. Todos los monstruos que controle tu adversario pierden 300 ATK sólo durante su Battle Phase"
        getStrings()[674] = "Ningún jugador puede seleccionar con efectos de cartas a monstruos Dragón en el Campo"
        getStrings()[675] = "Invoca de Modo Especial, desde tu mano, hasta 2 monstruos Dragón. 'Señor de D.' debe estar en el Campo para activar y para resolver este efecto"
        getStrings()[677] = "Una vez por turno, durante tu Standby Phase: esta carta gana 700 ATK"
        getStrings()[678] = "Esta carta requiere un coste de 1000 Life Points para atacar"
        getStrings()[679] = "Paga 500 Life Points. Niega la activación de una Carta de Trampa y devuélvela a su posición original"
        getStrings()[680] = "Cuando una Trampa es activada: niega la activación y, si lo haces, baraja esa carta al Deck"
        getStrings()[681] = "Ambos jugadores deben Colocar las Cartas Mágicas antes de activarlas, y no las pueden activar hasta su próximo turno después de Colocarlas"
        getStrings()[682] = "Activa esta carta seleccionando 1 monstruo que controle tu adversario; éste no puede atacar o cambiar su posición de batalla. Cuando deje el Campo, destruye esta carta. Una vez por turno, durante tu Standby Phase: inflige 500 puntos de daño a tu adversario. Ese monstruo debe estar en el Campo para activar y resolver este efecto"
        getStrings()[683] = "Cuando esta carta declara un ataque: lanza una moneda y elige cara o cruz. Si fallas, pierde la mitad de tus LP"
        getStrings()[684] = "Esta carta no puede atacar a menos que sacrifiques un monstruo de tu Campo"
        getStrings()[686] = "Una vez mientras esté boca arriba en el Campo, durante el cálculo de daño en el turno de tu adversario, si esta carta está siendo atacada (Efecto Rápido): puedes seleccionar el monstruo atacante; haz que el ATK de ese objetivo sea 0 sólo durante el cálculo de daño"
        getStrings()[687] = "Una vez mientras esté boca arriba en el Campo, durante el cálculo de daño en el turno de tu adversario, si esta carta está siendo atacada (Efecto Rápido): puedes seleccionar el monstruo atacante; haz que el ATK de ese objetivo sea 0 sólo durante el cálculo de daño"
        getStrings()[688] = "Una vez mientras esté boca arriba en el Campo, durante el cálculo de daño en el turno de tu adversario, si esta carta está siendo atacada (Efecto Rápido): puedes seleccionar el monstruo atacante; haz que el ATK de ese objetivo sea 0 sólo durante el cálculo de daño"
        getStrings()[689] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 'Sanga del Trueno', 1 'Kazejin' y 1 'Suijin'"
        getStrings()[694] = "Esta carta no puede ser Invocada de Modo Normal, ni Colocada"
        getStrings()[695] = "VOLTEO: Puedes seleccionar hasta 2 monstruos en el Campo; devuelve esos objetivos a la mano"
        getStrings()[696] = "VOLTEO: Puedes devolver hasta 3 monstruos en el Campo a la mano de sus propietarios"
        getStrings()[697] = "Si esta carta es atacada por un monstruo, después del cálculo de daño: devuelve ese monstruo a la mano"
        getStrings()[699] = "Una vez por turno, puedes: seleccionar 1 X-Cabeza Cañón que controles; equipa esta carta a ese objetivo, O: desequipar esta carta e Invocarla de Modo Especial. Un monstruo equipado con esta carta gana 400 ATK/DEF y además, si el monstruo equipado fuera a ser destruido en batalla o por el efecto de una carta, destruye esta carta en su lugar"
        getStrings()[700] = "Una vez por turno, puedes: seleccionar 1 X-Cabeza Cañón o Y-Dragón Cabeza que controles; equipa esta carta a ese objetivo, O: desequipar esta carta e Invocarla de Modo Especial. Un monstruo equipado con esta carta gana 600 ATK/DEF y además, si el monstruo equipado fuera a ser destruido en batalla o por el efecto de una carta, destruye esta carta en su lugar"
        getStrings()[701] = "No se pueden activar Cartas de Trampa, ni sus efectos en el Campo. Niega todos los efectos de Trampas en el Campo"
        getStrings()[702] = "Las Cartas Mágicas, y sus efectos en el Campo, no pueden ser activadas. Niega todos los efectos de Mágicas en el Campo"
        getStrings()[707] = "Invoca esta carta de Modo Especial en Posición de Defensa como un Monstruo de Efecto (Aqua/AGUA/Nivel 10/ATK 0/DEF 3000). (Esta carta también sigue siendo una Trampa). Si es Invocada de esta forma, esta carta no puede atacar"
        getStrings()[708] = "Invoca esta carta de Modo Especial en Posición de Defensa como un Monstruo de Efecto (Tipo Máquina/TIERRA/Nivel 4/ATK 0/DEF 2000). (Esta carta sigue siendo una Carta de Trampa). Mientras controles un 'Artilugio Verde', 'Artilugio Rojo' y 'Artilugio Amarillo', esta carta gana 3000 ATK"
        getStrings()[709] = "Cuando esta carta es Invocada de Modo Normal o Especial: puedes añadir a tu mano 1 'Artilugio Rojo' en tu Deck"
        getStrings()[710] = "Cuando esta carta es Invocada de Modo Normal o Especial: puedes añadir a tu mano 1 'Artilugio Amarillo' en tu Deck"
        getStrings()[711] = "Cuando esta carta es Invocada de Modo Normal o Especial: puedes añadir a tu mano 1 'Artilugio Verde' en tu Deck"
        getStrings()[712] = "Gana 500 ATK por cada monstruo Dragón que controle tu adversario o que esté en su Cementerio"
        getStrings()[713] = "Añade 1 'Buster Blader' de tu Deck o tu Cementerio a tu mano"
        getStrings()[716] = "Cuando esta carta es Invocada de Modo Normal mientras controlas 'Escolta de la Reina': puedes Invocar de Modo Especial, desde tu Deck, 1 'Escolta de la Sota'"
        getStrings()[720] = "Si esta carta es mandada del Campo al Cementerio: añade a tu mano 1 monstruo con 1500 ATK o menos en tu Deck"
        getStrings()[721] = "Si esta carta es mandada del Campo al Cementerio: añade a tu mano 1 monstruo con 1500 DEF o menos en tu Deck"
        getStrings()[722] = "Cuando esta carta es mandada al Cementerio, aumenta tus Life Points en 1000 puntos"
        getStrings()[723] = "Cuando esta carta es mandada al Cementerio, aumenta los Life Points de tu adversario en 1000 puntos"

        // The whole table is rebuilt on every call, so the cost of one lookup grows with the array
        // length. A negative cid, or one past the last slot, throws ArrayIndexOutOfBoundsException
        // instead of returning the placeholder.
        return getStrings()[cid]
    }

    /**
     * Holds one process-wide instance built lazily on first access.
     */
    companion object {
        @Volatile
        @JvmField
        var instance: CardEffectText? = null

        /**
         * The instance is built with kind 0, which takes the else branch of init. Its primary is
         * therefore a concurrent set, not a BrivoLor or a savedstate b, until a caller replaces it.
         */
        @JvmStatic
        fun getInstance(): CardEffectText {
            // Fast path: once the instance exists, reads never take the lock.
            return instance ?: synchronized(CardEffectText::class.java) {
                // Checked again under the lock, so two threads that both saw null on the fast path
                // still create only one instance, and the second thread returns the first thread's
                // object.
                instance ?: CardEffectText(0).also { instance = it }
            }
        }
    }
}
