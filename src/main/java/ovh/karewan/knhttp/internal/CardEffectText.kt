/*
 * Builds card effect texts in one of three languages in a single shared String table and returns
 * one entry by card index, and offers a lazily created shared instance. The constructor's kind
 * decides what init stores in duel and cache, which are also reached as primary and secondary.
 * Each text method first resets the whole table to its language's filler and then writes the known
 * slots. It picks flat or percentage bonus texts from a mode field of the BrivoLor held in duel,
 * then reads back the requested slot. getStrings only succeeds once cache holds a String array, so
 * callers must place that array and the BrivoLor before any lookup.
 */
@file:Suppress("UNCHECKED_CAST")

package ovh.karewan.knhttp.internal

import android.os.Looper
import android.view.Choreographer
import com.brivolor.maallasia.BrivoLor
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds two untyped slots whose contents are chosen by kind in init. getEffectText and
 * registerRecreationClass each cast primary to one fixed type without checking, so they only work
 * once primary holds that type.
 */
// The library roles that R8 had merged into this class (ex-pieces .4 and .5, and registerRecreationClass)
// stand in CardEffectTextLibrary.kt; the game uses only the card texts and the request registry here.
class CardEffectText(@JvmField val kind: Int) {
    /**
     * primary has no storage of its own: both accessors forward to duel. So init's writes to
     * primary land in duel, and the primary casts in getEffectText read the same object as the
     * duel casts in getEffectText2 and getDescription. Assigning through either name changes what
     * all three methods see.
     */
    var primary: Any?
        get() = duel
        set(value) { duel = value }
    /**
     * secondary forwards to cache, which is the field getStrings casts to a String array. Whatever
     * init stores here is therefore what getStrings will try to use as the text table. For the
     * default kind that is an AtomicInteger, so every text method fails until a caller assigns an
     * array to cache or secondary.
     */
    var secondary: Any?
        get() = cache
        set(value) { cache = value }

    // Holds the BrivoLor instance whose bonus mode picks between flat and percentage texts.
    @JvmField
    var duel: Any? = null
    /**
     * Must hold a BrivoLor before getDescription is called. With the default null, or any other
     * type, the first cast in getDescription throws. By then the fill and the writes up to slot 44
     * have already run, so the table is left partly rebuilt.
     */
    // (declared above) var duel: Any? = null

    @JvmField
    var cache: Any? = null

    /**
     * Runs after duel and cache have been set to null, because Kotlin runs property initializers
     * and init blocks in declaration order. If this block were moved above those two declarations,
     * their null initializers would run afterwards and erase whatever it stored.
     */
    init {
        // Only kinds 5, 12 and 18 have their own branch. Every other value, including the 0 used
        // by getInstance and any negative number, reaches the else branch. No branch stores a
        // BrivoLor in duel or a String array in cache, so no kind leaves the object ready for the
        // text methods by itself.
        when (kind) {
            5 -> {
                // Choreographer.getInstance returns the choreographer bound to the calling
                // thread's Looper and throws IllegalStateException on a thread without one. Kind 5
                // can therefore only be constructed on a Looper thread such as the main thread.
                primary = Choreographer.getInstance()
                // Looper.myLooper returns the calling thread's Looper, or null when there is none.
                // Once the line above has succeeded, this stores the same thread's Looper in
                // cache, where getStrings would later fail to cast it to a String array.
                secondary = Looper.myLooper()
            }

            // Kind 12 stores nothing, so duel and cache stay null. A text method called now fails
            // at its first getStrings call, which throws UninitializedPropertyAccessException,
            // before any BrivoLor cast is reached.
            12 -> {
            }

            18 -> {
                // Collections.synchronizedMap locks each single call on the wrapper. The
                // WeakHashMap underneath drops an entry once its key is no longer strongly
                // reachable elsewhere, so entries can disappear without any remove call.
                primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                // This map is separate from the one in primary, so an entry put in one is not
                // visible in the other. Being a Map and not an array, it also makes getStrings
                // throw ClassCastException for kind 18.
                secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }

            else -> {
                // A Set view over a ConcurrentHashMap. Adds, removes and contains calls may come
                // from several threads without outside locking, and adding null throws
                // NullPointerException.
                primary = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
                // Starts at 0. This is the value cache holds on the instance getInstance builds,
                // so getStrings throws ClassCastException there until cache is replaced by a
                // String array.
                secondary = AtomicInteger()
            }
        }
    }

    // Fills the effect text table and returns the entry for the given card id; some texts depend on the bonus mode.
    fun getEffectText(cid: Int): String {
        // Resets every slot before writing, because the table is shared with getEffectText2 and
        // getDescription. Without the reset, a slot this method never writes, such as 3, would
        // still hold 'Without effect' or 'Sem efeito' from an earlier call. A mode-dependent slot
        // could also keep another language's bonus text when bonusMode matches neither 0 nor 1.
        Arrays.fill(getStrings(), "Sin Efecto")

        // Slots 0 and 1 are never written in this method, so getEffectText(0) returns 'Sin
        // Efecto'. Entries like this one hold two card names joined by ' + ' rather than an effect
        // sentence, and the same shape recurs at 14, 18, 21, 28, 66, 85 and later ids.
        getStrings()[2] = "Manipulador de la Llama + Masaki El Espadachin Legendario"
        // Ids 3 to 13 fall between the writes to 2 and 14 and keep the filler, so getEffectText(7)
        // returns 'Sin Efecto'.
        getStrings()[14] = "Huevo Monstruoso + Alma de Hinotama"
        // Every write in this method goes to a fixed literal index, and the table is not
        // compacted. The card id a caller passes in is used directly as the array index, so 15, 16
        // and 17 here simply stay at the filler.
        getStrings()[18] = "Hierba de Fuego + Petit Dragon"
        // Ids 19 and 20 before this slot, and 22 to 27 after it, are never written.
        getStrings()[21] = "Petit Angel + Oveja Mistica nº 2"
        // Slot 28 is followed by the gap 29 to 38, ten ids in a row that return 'Sin Efecto'.
        getStrings()[28] = "Sirviente de la Calavera + Disuelverocas"
        // Slots 39 to 43 form a consecutive run of +300 ATK/DEF texts, one monster type per slot.
        getStrings()[39] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Guerrero."
        getStrings()[40] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Bestia."
        getStrings()[41] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Zombi."
        getStrings()[42] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Lanzador de Conjuros."
        getStrings()[43] = "Incrementa el ATK Y DEF en 300 de un montruo tipo Agua."
        // This is the last slot written before the first bonusMode check. If duel holds no
        // BrivoLor, the cast right after this line throws. By then slots 2 to 44 are in Spanish
        // and every later slot still holds 'Sin Efecto'.
        getStrings()[44] = "Todos los montruos tipo dragon son cambiados a posicion de defensa y permanecen en esta posicion mientras la carta este activada."
        // Precondition: primary must be a BrivoLor, or this cast throws ClassCastException.
        // bonusMode is read again at each of the four checks, so a change mid-call can leave slots
        // 45-50, 400-406 and 567 describing different modes.
        if ((primary as BrivoLor).bonusMode == 0) {
            // With bonusMode 0, slots 45 to 50 get the flat-point texts. For example, a BrivoLor
            // whose bonusMode is 0 makes getEffectText(46) return the 200-point Dinosaur, Zombi
            // and Roca text.
            getStrings()[45] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Insecto,Bestia,Planta y Guerrero Bestia."
            // Every slot from 45 to 50 in this block uses the same amount, 200. Slots 49 and 50
            // also state a 200-point loss for other types within the same string.
            getStrings()[46] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Dinosaurio,Zombi y Roca."
            getStrings()[47] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Dragon,Bestia Alada y Trueno."
            getStrings()[48] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Guerrero y Guerrero Bestia."
            getStrings()[49] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo Pez,Serpiente Marina,Trueno y Agua,pero disminuye el ATK y DEF en 200 puntos de los montruos tipo Maquina y Piro."
            getStrings()[50] = "Aumenta en 200 puntos el ATK y DEF de los montruos tipo  Demonio y Lanzador de conjuros,pero disminuye el ATK y DEF en 200 puntos de los montruos tipo Hada."
        }
        // This is a second if, not an else. Each value of bonusMode matches at most one of the two
        // branches, and a value outside 0 and 1, say 2, matches neither, so slots 45 to 50 then
        // keep 'Sin Efecto'.
        if ((primary as BrivoLor).bonusMode == 1) {
            // With bonusMode 1 the same six slots get percentage texts, so getEffectText(49)
            // returns the text with 25% up for Pez, Serpiente Marina, Trueno and Agua and 25% down
            // for Maquina and Piro.
            getStrings()[45] = "Aumenta en 25% el ATK y DEF de los montruos tipo Insecto,Bestia,Planta y Guerrero Bestia."
            getStrings()[46] = "Aumenta en 25% el ATK y DEF de los montruos tipo Dinosaurio,Zombi y Roca."
            getStrings()[47] = "Aumenta en 25% el ATK y DEF de los montruos tipo Dragon,Bestia Alada y Trueno."
            getStrings()[48] = "Aumenta en 25% el ATK y DEF de los montruos tipo Guerrero y Guerrero Bestia."
            getStrings()[49] = "Aumenta en 25% el ATK y DEF de los montruos tipo Pez,Serpiente Marina,Trueno y Agua,pero disminuye el ATK y DEF en 25% de los montruos tipo Maquina y Piro."
            getStrings()[50] = "Aumenta en 25% el ATK y DEF de los montruos tipo  Demonio y Lanzador de conjuros,pero disminuye el ATK y DEF en 25% de los montruos tipo Hada."
        }

        // Slots 51 to 60 are written in an unbroken run. Ids 61 to 65 after them are not written,
        // so getEffectText(63) returns 'Sin Efecto'.
        getStrings()[51] = "Destruye a  todos los montruos en el campo."
        getStrings()[52] = "Destruye a  todos los montruos en el campo de tu adversario."
        // The life point amounts here and in slots 54, 55, 98 and 99 are only text. Nothing in
        // this class reads or applies them.
        getStrings()[53] = "Aumenta tus life points en 500."
        getStrings()[54] = "Disminuye los life points de tu oponente en 200."
        getStrings()[55] = "Disminuye los life points de tu oponente en 500."
        getStrings()[56] = "Destruye un monstruo boca arriba,aquel con el menor ATK de tu oponente."
        getStrings()[57] = "Destruye un monstruo invocado de tu oponente con ATK de 1000 o mas."
        // Slot 58 is the general fusion text; the ' + ' entries in other slots name particular
        // material pairs.
        getStrings()[58] = "Fusiona 2 o mas montruos material de fusion para formar un nuevo monstruo de fusion."
        getStrings()[59] = "Destruye 1 carta de trampa boca arriba en el campo."
        getStrings()[60] = "Seleciona 2 de tus montruos y 1 de tu oponente y destruyelos."
        // Ids 61 to 65 before this write, and 67 to 69 after it, are skipped, so 66 is the only
        // slot in that stretch with its own text.
        getStrings()[66] = "M-Guerrero N°1 + M-Guerrero N°2"
        // Same text as slot 263. Two ids with identical content are still two separate writes, so
        // editing one literal leaves the other id returning the old wording.
        getStrings()[70] = "Volteo:Destruye 1 carta trampa en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de trampa la destruye sino la vuelve boca abajo."
        // Ids 71 to 84 are never written, so a card id in that range gets 'Sin Efecto'.
        getStrings()[85] = "Armail + Dragon Escudo de Ojo unico"
        // Slots 87 to 101 are written without a gap, and slot 86, between this write and the one
        // to 85, stays at the filler.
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
        // After 101, ids 102 to 104 are not written and return the filler. Slots 105 to 107 and
        // 109 follow, with 108 skipped as well.
        getStrings()[101] = "Ogro de acero N°1 + Dragon menor"
        getStrings()[105] = "Volteo:Eligue y destruye 1 carta magica en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de magica la destruye sino la vuelve boca abajo."
        getStrings()[106] = "Colmillo plateado + Espinas de darkworld"
        getStrings()[107] = "Volteo:Destruye 1 monstruo en el campo."
        // Between 109 and 117, ids 110 to 116 keep 'Sin Efecto'.
        getStrings()[109] = "Volteo:Vuelve 1 mosntruo en el campo a la mano de su dueño."
        getStrings()[117] = "Seleciona 1 monstruo del cementerio tuyo o de tu oponente y ponlo bajo tu control en tu campo boca arriba en posicion de ataque o defensa."
        getStrings()[118] = "Roba 2 cartas de tu deck."
        // Ids 119 to 122 are skipped before this slot, so getEffectText(120) returns the filler.
        getStrings()[123] = "El jugador que tenga esta carta en su mano junto con la Pierna izquierda,Pierna derecha,Brazo izquierdo y Brazo derecho del Prohibido instantaneamente gana el duelo."
        getStrings()[124] = "Gaia,el caballero feroz + Maldicion de dragon"
        getStrings()[131] = "Un monstruo de Agua equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[138] = "Kuwagata @ + Escarabajo de Hercules"
        getStrings()[139] = "Roba 1 carta de tu deck."
        // Slots 140 to 148 after this one are not written. Slot 149 then opens the short run 149,
        // 150, 151.
        getStrings()[149] = "Incrementa el ATK de esta carta en 100 puntos por cada monstruo tipo maquina boca arriba sobre el campo"
        getStrings()[150] = "Descarta 1 carta de tu mano.Niega la activación de una carta magica y destruyela."
        getStrings()[151] = "Paga 1000 life points.Niega la activación de una carta de trampa y destruyela"
        // Ids 152 and 153 are skipped before this write, and 155 to 157 after it.
        getStrings()[154] = "Un monstruo tipo maquina equipado con esta carta incrementa su ATK o DEF en 700 puntos.Tu no puedes cambiar tu elecciòn mientras esta carta permanesca boca arriba sobre el campo."
        // Slots 158 to 160, and later 188 and 214, repeat one sentence with only the attribute
        // changed: Viento, Luz, Fuego, Oscuridad and Tierra. Slot 131 has the Agua form.
        getStrings()[158] = "Un monstruo de Viento equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[159] = "Un monstruo de Luz equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        getStrings()[160] = "Un monstruo de Fuego equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        // Ids 161 to 166 keep the filler, and slots 167 to 172 are then written consecutively.
        getStrings()[167] = "Tu puedes activar uno de los siguientes efectos:1_Incrementa el ATK de todos los montruos en tu lado del campo en 200 puntos hasta el fin del turno en que activaste esta carta.2_Incrementa la DEF de todos los montruos en tu lado del campo en 500 puntos hasta el fin del turno en que activaste esta carta."
        getStrings()[168] = "Incrementa la DEF de un monstruo boca arriba sobre el campo en 700 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[169] = "Incrementa el ATK de un monstruo boca arriba sobre el campo en 700 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[170] = "Disminuye la DEF de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[171] = "Selecciona un monstruo boca arriba sobre el campo.Incrementa el ATK del seleccionado monstruo en 100 puntos por cada monstruo en tu cementerio hasta el final del turno en que esta carta es activada."
        getStrings()[172] = "Disminuye el ATK de un monstruo de tu oponente atacando en 700 puntos hasta el fin del turno en que esta carta es activada."
        // Ids 173 to 179 are skipped before this write, and slots 180 to 185 follow without a gap.
        getStrings()[180] = "Cuando tu oponente active 'Agujero Oscuro' los monstruos sobre tu lado del campo no son destruidos."
        getStrings()[181] = "Cuando tu oponente active 'Raigeki' todos los monstruos de tu oponente son destruidos en lugar de los tuyos."
        getStrings()[182] = "Tu puedes activar esta carta cuando tu oponente activa 'Monstruo Renacido'.Niega el efecto de 'Monstruo Renacido'."
        getStrings()[183] = "Devuelve todas las cartas magicas y de trampas a la mano de sus respectivos dueños"
        getStrings()[184] = "Destruye una carta magica o trampa sobre el campo"
        getStrings()[185] = "Cuando esta carta destruye un monstruo como resultado de una batalla,ganas puntos de vida en una cantidad igual al ATK de monstruo destruido."
        getStrings()[188] = "Un monstruo de Oscuridad equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        // Ids 189 to 194 keep 'Sin Efecto' before this write, which starts the run 195 to 198.
        getStrings()[195] = "Seleciona un monstruo bajo el control de tu oponente.Este no puede atacar o cambiar su posiciòn de batalla.Si el monstruo es destruido destruye esta carta."
        getStrings()[196] = "Tu puedes activar esta carta durante la Battle Phase del oponente.Toma 2 cartas que no sean de monstruos de tu Deck y seleciona 1 de tus cartas de monstruos en tu campo,luego mescla tu Deck.Mescla las 3 selecionadas cartas y colocalas en el campo boca abajo en posiciòn de defensa.Las 2 cartas selecionadas de tu Deck son tratadas como cartas de monstruos(ATK 0/DEF 0) y son destruidas al final de la Battle Phase."
        getStrings()[197] = "Niega el ataque de un mostruo del oponente e inflige daño a tu oponente en una cantidad igual al ATK del monstruo"
        getStrings()[198] = "Solo puedes activar esta carta cuando un monstruo del oponente declare un ataque.Destruye todos los monstruos en posiciòn de ataque sobre el campo del oponente."
        // Ids 199 to 201 are not written before this slot, and 203 and 204 are not written after
        // it.
        getStrings()[202] = "Cuando los monstruos de tu oponente ataquen aumenta tus life points en una cantidad igual al ATK del monstruo."
        // Slots 205 to 207 are consecutive, and ids 208 to 213 are skipped before 214.
        getStrings()[205] = "Incrementa el ATK de este monstruo en 300 puntos por cada 'Mago Oscuro' o 'Mago Oscuro del Caos Negro' en el cementerio"
        getStrings()[206] = "Incrementa la DEF de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[207] = "Incrementa el ATK de un monstruo boca arriba sobre el campo en 500 puntos hasta el fin del turno en que esta carta es activada."
        getStrings()[214] = "Un monstruo de Tierra equipado con esta carta incrementa su ATK en 400 puntos y disminuye su DEF en 200 puntos."
        // Slots 218, 222, 229 and 242 are fusion pairs separated by gaps that return the filler:
        // 215 to 217, 219 to 221, 223 to 228, 230 to 241 and 243 to 252.
        getStrings()[218] = "King Rex de Dos Cabezas + Crawling Dragon #2"
        getStrings()[222] = "Trakodon + Flame Viper"
        getStrings()[229] = "Guardian del Laberinto + Protectora del trono"
        getStrings()[242] = "Battle ox + Mystic Horseman"
        // Slots 253 to 259 are written as one consecutive run, and 260 to 262 are skipped before
        // 263.
        getStrings()[253] = "Un Monstruo Fuego equipado con esta carta gana 700 puntos de ATK"
        getStrings()[254] = "Un Monstruo tipo Insceto equipado con esta carta gana 700 puntos de ATK"
        getStrings()[255] = "Durante tu Battle Phase tus monstruos ganan 200 puntos de ATK"
        getStrings()[256] = "Incrementa la DEF de los montruos sobre tu lado del campo en 300 puntos"
        getStrings()[257] = "Mientras esta carta permanesca boca arriba en el campo,tu oponente debe mostrar su mano.Tu oponente incrementa sus life points en 1000 puntos en cada una de sus Standby Phases si el tiene una carta magica en su mano."
        getStrings()[258] = "Ganas 500 puntos de vida cada vez que robes una carta(o cartas)."
        getStrings()[259] = "Puedes activar esta carta cuando tu oponente tiene 3000 puntos de vida o menos.Infligue 500 puntos de daño a los puntos de vida del oponente en cada una de sus Standby Phases."
        // Identical to slot 70, so getEffectText(70) and getEffectText(263) return equal strings.
        getStrings()[263] = "Volteo:Destruye 1 carta trampa en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de trampa la destruye sino la vuelve boca abajo."
        // Ids 264 and 265 before this write, and 267 to 274 after it, keep the filler.
        getStrings()[266] = "Disminuye los life points de tu adversario en 500 por cada monstruo que tu adversario tiene en el campo."
        // Slots 275 to 279 are written in sequence, and 280 is skipped before 281.
        getStrings()[275] = "Volteo:Ambos jugadores descartan todas las cartas de sus manos.Despues de eso ambos jugadores roban 5 cartas de sus respectivos Decks."
        // This slot differs from 55 and 99 only in the amount: 800 here against 500 and 600 there.
        getStrings()[276] = "Disminuye los life points de tu adversario en 800."
        getStrings()[277] = "Eligue y destruye 1 carta magica en el campo.Si el objetivo de esta carta esta boca abajo la voltea boca arriba.Si la carta es de magica la destruye sino la vuelve boca abajo."
        getStrings()[278] = "Destruye todas las cartas magicas y de trampas sobre el campo"
        getStrings()[279] = "Destruye todas las cartas magicas y de trampas sobre el control del adversario"
        getStrings()[281] = "Sirviente de la Calavera +  Guerrero de Batalla"
        // Ids 282 to 291 before this write, and 293 and 294 after it, are not written, so
        // getEffectText(290) returns 'Sin Efecto'.
        getStrings()[292] = "Selecciona un monstruo boca arriba en el campo;El Original ATK del monstruo se reduce a la mitad hasta el fin del turno."
        getStrings()[295] = "Selecciona un monstruo del oponente y cambialo a posicion de defensa"
        // Ids 296 to 306 are skipped before this write. Slots 307 and 309 then bracket an
        // unwritten 308.
        getStrings()[307] = "Takuhee +  Templo de Craneos"
        getStrings()[309] = "Oso Panda Frenetico +  Ryu-Kishin"
        // Ids 310 to 334, 25 in all, keep the filler before this write, and 336 to 363 follow it
        // unwritten.
        getStrings()[335] = "Seleciona un monstruo bajo el control de tu oponente.Este no puede atacar o cambiar su posiciòn de batalla.Ademas disminuye su ATK en 700 puntos.Si el monstruo es destruido destruye esta carta."
        // This write ends the gap of 28 ids, 336 to 363, that follows slot 335.
        getStrings()[364] = "Un monstruo equipado con esta carta aumenta su ATK Y DEF en 500 puntos.Cuando esta carta es mandada al cementerio,vuelve a la parte superior de tu deck."
        getStrings()[365] = "Incrementa el ATK y DEF de esta carta en 300 puntos por cada carta en tu mano"
        getStrings()[366] = "Un monstruo equipado con esta carta aumenta su ATK Y DEF en 700 puntos.Cuando esta carta es mandada del campo al cementerio,vuelve a la parte superior de tu deck."
        // Id 367 is skipped between 366 and 368, and 370 between 369 and 371.
        getStrings()[368] = "Dragon Negro de Ojos Rojos + Dragon Meteoro"
        getStrings()[369] = "Cuando hay 3 cartas '7' boca arriba en tu campo,roba 3 cartas de tu deck entonces destruye todas las cartas '7'.Cuando esta es mandada del campo al cementerio aumenta tus life points en 700 puntos."
        getStrings()[371] = "Cada jugador debe descartar toda su mano y robar el mismo numero de cartas que tenia."
        getStrings()[372] = "Duplica el ATK de todos los monstruos tipo Maquina boca arriba en tu lado del campo hasta el final del turno.Durante el final del turno destruye a los montruos afectados por este efecto."
        getStrings()[373] = "Si controlas un 'Dragón Blanco de Ojos Azules': destruye todos los monstruos que controle tu adversario. 'Dragón Blanco de Ojos Azules' no puede atacar el turno en que activas esta carta."
        // Slots 374 and 375 carry the same text and both are written on each call, so
        // getEffectText(374) and getEffectText(375) return equal strings.
        getStrings()[374] = "Cuando esta carta es mandada al cementerio desde tu mano o deck por el efecto de una carta del adversario:Invoca esta carta de Modo Especial."
        getStrings()[375] = "Cuando esta carta es mandada al cementerio desde tu mano o deck por el efecto de una carta del adversario:Invoca esta carta de Modo Especial."
        getStrings()[376] = "Incrementa el ATK de este Monstruo en 100 puntos por cada monstruo en tu cementerio."
        getStrings()[377] = "Descarta hasta 3 cartas de monstruos de tu mano al cementerio."
        getStrings()[378] = "Cuando exactamente 1 monstruo es destruido en batalla y mandado al Cementerio: Invoca ese monstruo de Modo Especial en el mismo lado del Campo en el que estaba, en la misma posición de batalla que tenía cuando fue destruido."
        // Ids 379 and 380 before this fusion pair, and 382 and 383 after it, keep the filler.
        getStrings()[381] = "Summoned Skull + Dragon Negro de Ojos Rojos"
        // Slots 384 to 394 are written without a gap, and 388 to 394 are the one-line
        // destroy-by-type texts.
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
        // Ids 395 and 396 are skipped before this write. Slots 397 to 399 are the last ones
        // written before the second bonusMode check.
        getStrings()[397] = "Ground Attacker Bugroth + Centinela de los Mares"
        getStrings()[398] = "Este turno, no recibes daño de batalla de monstruos de tu adversario. Este turno, tus monstruos no pueden ser destruidos en batalla."
        getStrings()[399] = "Si controlas a 'Mago Oscuro': selecciona 1 monstruo que controle tu adversario; destruye ese objetivo."
        if ((primary as BrivoLor).bonusMode == 0) {
            // Mode 0 fills 400 to 406 with flat-point texts, so getEffectText(402) then returns
            // the Fuego text raising ATK by 500 and lowering DEF by 400.
            getStrings()[400] = "Aumenta el ATK de los monstruos Tierra en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[401] = "Aumenta el ATK de los monstruos Viento en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[402] = "Aumenta el ATK de los monstruos Fuego en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[403] = "Aumenta el ATK de los monstruos Agua en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[404] = "Aumenta el ATK de los monstruos Luz en 500 puntos y disminuye su DEF en 400 puntos"
            getStrings()[405] = "Aumenta el ATK de los monstruos Oscuridad en 500 puntos y disminuye su DEF en 400 puntos"
            // In both modes slot 406 also names 'Umi' and lowers a level. Only its bonus wording
            // differs between the modes: 200 points here, 25% in mode 1.
            getStrings()[406] = "El nombre de esta carta es tratada como 'Umi' Reduce el nivel de los monstruos Agua en la mano y campo de ambos jugadores por 1.Todos los montruos Agua ganan 200 puntos de ATK Y DEF"
        }
        if ((primary as BrivoLor).bonusMode == 1) {
            // Mode 1 writes the same seven slots with percentages, 40% up and 35% down. With
            // bonusMode 2 neither block runs, so getEffectText(403) returns 'Sin Efecto'.
            getStrings()[400] = "Aumenta el ATK de los monstruos Tierra en 40% y disminuye su DEF en 35%"
            getStrings()[401] = "Aumenta el ATK de los monstruos Viento en 40% y disminuye su DEF en 35%"
            getStrings()[402] = "Aumenta el ATK de los monstruos Fuego en 40% y disminuye su DEF en 35%"
            getStrings()[403] = "Aumenta el ATK de los monstruos Agua en 40% y disminuye su DEF en 35%"
            getStrings()[404] = "Aumenta el ATK de los monstruos Luz en 40% y disminuye su DEF en 35%"
            getStrings()[405] = "Aumenta el ATK de los monstruos Oscuridad en 40% y disminuye su DEF en 35%"
            getStrings()[406] = "El nombre de esta carta es tratada como 'Umi' Reduce el nivel de los monstruos Agua en la mano y campo de ambos jugadores por 1.Todos los montruos Agua ganan 25% de ATK Y DEF"
        }
        // Id 407 is never written, so it returns the filler whatever the mode. Unconditional
        // writes resume here, even when 400 to 406 were left unwritten.
        getStrings()[408] = "Seleciona y contrala un monstruo de tu adversario hasta el fin de tu turno"
        getStrings()[409] = "Roba 3 cartas luego despues descarta 2 cartas"
        // Ids 410 to 421 keep the filler before this fusion pair, and 423 and 425 sit unwritten
        // between the next writes.
        getStrings()[422] = "Señor de la Lampara + Invasor de otra dimension"
        getStrings()[424] = "Raimundos de la espada roja + Fireyarou"
        getStrings()[426] = "Pelo de Serpiente + Dragon Zombie"
        // Ids 427 to 430 are skipped before this write. Slots 431 to 455 then form a run of 25
        // consecutive written slots.
        getStrings()[431] = "Una vez por turno: puedes lanzar una moneda y elegir Cara o Cruz. Si aciertas, destruye todos los monstruos que controle tu adversario. Si fallas, destruye tantos monstruos que controles como sea posible y, si lo haces, recibes daño igual a la mitad del ATK total que esos monstruos destruidos tenían mientras estaban boca arriba en el Campo"
        getStrings()[432] = "Mago del Tiempo + Bebé Dragón"
        // Slots 433 and 434 mirror each other: one raises your monsters by the die result x 100,
        // the other lowers the opponent's. A roll of 4 would read as 400 in either text, but
        // nothing here rolls or computes.
        getStrings()[433] = "Lanza un dado de seis caras. Hasta el final de este turno, todos los monstruos que controles en este momento ganan ATK/DEF igual al resultado x 100."
        getStrings()[434] = "Lanza un dado de seis caras. Hasta el final de este turno, todos los monstruos que controle tu adversario en este momento pierden ATK/DEF igual al resultado x 100."
        // Slots 435 to 438 name ritual spells and ritual monsters. The link between them exists
        // only in the wording; the table stores no reference from one slot to another.
        getStrings()[435] = "Esta carta se usa en la Invocación de Ritual de 'Escarabajo de la Jabalina' También debes ofrecer monstruos cuyo Nivel total sea 8 o más de tu Campo o tu mano como Sacrificio"
        getStrings()[436] = "Esta carta sólo puede ser Invocada con la Carta Mágica de Ritual 'Pacto con el Escarabajo de la Jabalina'"
        getStrings()[437] = "Esta carta se usa en la Invocación por Ritual de 'Mago del Caos Negro' También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean 8 o más"
        getStrings()[438] = "Puedes Invocar esta carta por Ritual con 'Ritual de Magia Negra'"
        getStrings()[439] = "Si hay monstruos con el mismo nombre en el Campo, aumenta el ATK y la DEF de los monstruos con el mismo nombre en 500 puntos"
        // The 500-point growth per card in slots 440 and 441 is text only, and no count is taken
        // here.
        getStrings()[440] = "Esta carta gana 500 ATK por cada 'Guardián de Batalla de Lava' que controles"
        getStrings()[441] = "Aumenta el ATK de esta carta en 500 puntos por cada 'Guardián de Batalla del Pantano' boca arriba en tu Campo"
        getStrings()[442] = "Esta carta 100 ATK y DEF por cada monstruo de Tipo Máquina en el Campo, excepto esta carta"
        getStrings()[443] = "Aumenta el ATK de esta carta en 500 puntos por cada monstruo de Tipo Máquina en el Campo excepto esta carta"
        // Slots 444 to 449 are three mirrored pairs: each slot raises the attribute its neighbour
        // lowers. For example, 444 raises Tierra and lowers Viento, while 445 does the reverse.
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
        // Ids 456 and 457 after this slot are skipped.
        getStrings()[455] = "Gran Koala + Des Kanguro"
        getStrings()[458] = "Niwatori + Corona Alada Azul"
        // Ids 460 to 479, twenty in a row, are not written and return 'Sin Efecto'.
        getStrings()[459] = "El monstruo equipado gana 800 ATK/DEF por cada monstruo boca arriba que controles."
        getStrings()[480] = "Ocubeam + Mega Thunderball"
        getStrings()[481] = "Empleada Sonica + Hermosa CazaCabezas"
        // Ids 482 to 484 keep the filler before this slot, and 487 and 490 are skipped among the
        // next writes.
        getStrings()[485] = "Puedes descartar esta carta; añade a tu mano hasta 2 'Dragón de Trueno' en tu Deck"
        getStrings()[486] = "Dragón de Trueno + Dragón de Trueno"
        // Slots 488 and 489 follow the unwritten 487, and 490 is skipped before 491.
        getStrings()[488] = "Destruye todos los monstruos equipados con Cartas Mágicas de Equipo"
        getStrings()[489] = "Cuando un monstruo de tu adversario ataque, niega el ataque y termina la Battle Phase de tu adversario"
        // Slots 491 to 493 are one group that differs in the turn count, 2nd, 4th and 6th, and 494
        // is the equip text they refer to. The backslash-quote pairs put literal double quotes
        // into the string.
        getStrings()[491] = "Este monstruo no puede ser Invocado mediante una Invocación Normal o Colocado. Esta carta solo puede ser Invocada mediante una Invocación Especial ofreciendo \"Petit Moth\" como Sacrifício en el 2º de tus turnos despues de que \"Petit Moth\" haya sido equipado con el \"Capullo Evolutivo\""
        getStrings()[492] = "Esta carta no puede ser Invocada mediante una Invocación Normal o Colocada. Esta carta sólo puede ser Invocada mediante una Invocación Especial Sacrificando a \"Petit Moth\" en el 4º de tus turnos después de que \"Petit Moth\" haya sido equipado con el \"Capullo Evolutivo\""
        getStrings()[493] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 \"Petit Moth\" en tu 6º turno o más tarde después de que haya sido equipado con \"Capullo Evolutivo\""
        getStrings()[494] = "Puedes seleccionar 1 \"Petit Moth\" que controles; equipa esta carta en tu mano a ese objetivo. Mientras esté equipada por este efecto, el ATK/DEF originales de ese \"Petit Moth\" se convierten en el ATK/DEF de \"Capullo Evolutivo\""
        getStrings()[495] = "Niega todos los efectos de Mágicas en el Campo. Una vez por turno, durante la Standby Phase, debes pagar 700 LP (esto no es opcional), o esta carta es destruida"
        getStrings()[496] = "Niega todos los efectos de las demás Trampas en el Campo"
        getStrings()[497] = "Activa 1 o ambos de estos efectos (simultáneamente):1_Cuando un monstruo del adversario declara un ataque: selecciona al monstruo atacante; cambia ese objetivo a Posición de Defensa.2_Selecciona 1 monstruo boca arriba que controles; equipa esta carta a ese objetivo. Éste gana 500 ATK"
        // Slots 498 and 499 close the run 491 to 499.
        getStrings()[498] = "Manda al Cementerio 1 monstruo en tu Deck"
        // Ids 500 to 502 and 504 are skipped around the next writes.
        getStrings()[499] = "Dragon blanco de ojos azules + Dragon blanco de ojos azules + Dragon blanco de ojos azules"
        getStrings()[503] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 \"Alfa el Guerrero Magnético\", \"Beta el Guerrero Magnético\" y \"Gamma el Guerrero Magnético\" en tu mano y/o Campo. Puedes Sacrificar esta carta, y después seleccionar 1 \"Alfa el Guerrero Magnético\", \"Beta el Guerrero Magnético\" y \"Gamma el Guerrero Magnético\" en tu Cementerio; Invócalos de Modo Especial"
        getStrings()[505] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial con \"Egotista Elegante\""
        getStrings()[506] = "Si \"Dama Arpía\" está en el Campo: Invoca de Modo Especial, desde tu mano o Deck, 1 \"Dama Arpía\" o \"Hermanas de la Dama Arpía\""
        getStrings()[507] = "Sólo puedes equipar esta carta a \"Dama Arpía\" o \"Hermanas de la Dama Arpía\". Ésta gana 500 ATK"
        // Slots 508 and 509 hold identical texts, and the same direct-attack sentence returns at
        // 642, 646, 648 and 649.
        getStrings()[508] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[509] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        // Ids 510 to 515 are skipped before this write, and slots 516 and 517 carry the same
        // sentence.
        getStrings()[516] = "Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase, y su posición de batalla no puede ser cambiada hasta la End Phase de tu próximo turno"
        getStrings()[517] = "Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase, y su posición de batalla no puede ser cambiada hasta la End Phase de tu próximo turno"
        getStrings()[518] = "Esta carta puede atacar directamente a tu adversario. Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase. La Posición de Batalla de esta carta no puede ser cambiada hasta el final de tu próximo turno, excepto con el efecto de una carta"
        getStrings()[519] = "Si cualquier jugador equipa una o más Cartas de Equipo a esta carta: destruye esas Cartas de Equipo"
        // Ids 520 and 526 are the only unwritten ids between 516 and 549.
        getStrings()[521] = "Descarta 1 carta, y después selecciona 1 monstruo en el Campo; destrúyelo"
        getStrings()[522] = "Selecciona 1 monstruo Bestia o Guerrero-Bestia; éste gana ATK igual a su DEF en este momento (hasta la End Phase) y, si lo hace, es destruido durante la End Phase"
        getStrings()[523] = "VOLTEO: Roba 1 carta"
        getStrings()[524] = "Un monstruo que no sea del Tipo Zombi atacando al \"Lagarto Eléctrico\" no puede atacar en el turno siguiente"
        getStrings()[525] = "Cuando uno o más monstruos con 2000 ATK o menos son Invocados: selecciona 1 de ellos; destruye todas las cartas con ese nombre en la mano y el Deck Principal de su controlador"
        getStrings()[527] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu Deck) Sacrificando un \"Zoa\" equipado con \"Metalmorph\""
        getStrings()[528] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu Deck) Sacrificando un \"Dragón Negro de Ojos Rojos\" equipado con \"Metalmorph\""
        getStrings()[529] = "Selecciona 1 monstruo boca arriba en el Campo; equipa esta carta a ese objetivo. Éste gana 300 ATK/DEF. Si ataca, éste gana ATK igual a la mitad del ATK del objetivo del ataque, sólo durante el cálculo de daño"
        // Slots 530 to 535 give a double-tribute text for each of six attributes, in the order
        // Tierra, Viento, Luz, Oscuridad, Fuego, Agua.
        getStrings()[530] = "Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de TIERRA"
        getStrings()[531] = "Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de VIENTO"
        getStrings()[532] = "Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de LUZ"
        getStrings()[533] = "Esta carta se puede tratar como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de OSCURIDAD"
        getStrings()[534] = "Si Invocas por Sacrificio un monstruo de FUEGO, puedes considerar este monstruo como 2 Monstruos de Sacrificio para esa Invocación"
        getStrings()[535] = "Esta carta puede ser tratada como 2 Sacrificios para la Invocación por Sacrificio de un monstruo de AGUA"
        // Slots 536 to 539 are four fusion-substitute texts in slightly different wording.
        getStrings()[536] = "Puedes sustituir esta carta por cualquier Monstruo Material de Fusión. Cuando haces esto, el otro/s Monstruo Material de Fusión debe ser el correcto"
        getStrings()[537] = "Esta carta puede ser usada como sustituto de 1 Material de Fusión cuyo nombre se mencione en la Carta de Monstruo de Fusión, pero el o los otros materiales deben ser correctos"
        getStrings()[538] = "Esta carta puede ser usada como sustituto de 1 Material de Fusión cuyo nombre se mencione en la Carta de Monstruo de Fusión, pero el o los otros materiales deben ser los correctos"
        getStrings()[539] = "Puedes sustituir esta carta por cualquier Monstruo Material de Fusión. Cuando haces esto, el o los otros Monstruos Material de Fusión deben ser los correctos"
        // Slots 540 to 555 pair each ritual monster with its ritual spell in adjacent slots
        // (540/541, 542/543, 544/545, and so on), with 550 and 551 skipped.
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
        // Ids 556 and 557 before this write, and 560 to 563 after 559, keep the filler.
        getStrings()[558] = "Aumenta tus Life Points en 1000 puntos"
        getStrings()[559] = "Añade todas las cartas en tu mano a tu Deck y barájalo. Entonces roba el mismo número de cartas que añadiste a tu Deck"
        getStrings()[564] = "Si esta carta ataca, se cambia a Posición de Defensa al final de la Battle Phase. Ésta no puede cambiar su posición de batalla hasta el final de tu próximo turno"
        getStrings()[565] = "Este turno, puedes realizar 2 Invocaciones Normales/Colocaciones, no sólo 1"
        getStrings()[566] = "Cambia las posiciones de batalla de todos los monstruos boca arriba en el Campo"
        if ((primary as BrivoLor).bonusMode == 0) {
            // Mode 0 gives slot 567 the flat 500-point DEF text. This single slot is the third and
            // last mode-dependent group in the method.
            getStrings()[567] = "Aumenta la DEF de todos los monstruos en Posición de Defensa en 500 puntos"
        }
        if ((primary as BrivoLor).bonusMode == 1) {
            // Mode 1 gives slot 567 the 40% text. With any other mode 567 stays 'Sin Efecto',
            // while 566 and 568 around it are still written.
            getStrings()[567] = "Aumenta la DEF de todos los monstruos en Posición de Defensa en 40%"
        }
        // Slot 568 is written unconditionally after the mode checks, so it is filled even when 567
        // was left at the filler.
        getStrings()[568] = "Descarta 1 carta de tu mano. Disminuye el ATK y la DEF de todos los monstruos en el Campo de tu adversario en 500 puntos hasta el final del turno"
        getStrings()[569] = "Inglige daño a tu adversario igual al número de cartas en el Cementerio de tu adversario x 100 puntos"
        // Ids 570 and 571 before this write, and 573 to 577 after it, are skipped.
        getStrings()[572] = "Invoca de Modo Especial 4 \"Ficha de Oveja\" (Bestia/TIERRA/Nivel 1/ATK 0/DEF 0) en Posición de Defensa. Éstas no pueden ser Sacrificadas para una Invocación por Sacrificio. No puedes Invocar otros monstruos en el turno en el que activas esta carta (pero puedes Colocar de Modo Normal)"
        getStrings()[578] = "\"Feral Imp\" + \"Snakeyashi\""
        // Id 579 is skipped before this write, and 582 to 586 are unwritten after slot 581.
        getStrings()[580] = "Durante el cálculo de daño, si el monstruo de tu adversario ataca (Efecto Rápido): puedes descartar esta carta; no recibes daño de batalla de esa batalla"
        getStrings()[581] = "Sacrifica 1 \"Kuriboh\" boca arriba; Invoca de Modo Especial tantas \"Ficha Kuriboh\" como sea posible (Tipo Demonio/OSCURIDAD/Nivel 1/ATK 300/DEF 200), en Posición de Defensa. Estas fichas no pueden ser Sacrificadas en una Invocación por Sacrificio"
        // Slots 587 to 589 are consecutive, and 588 and 589 differ in the position the revived
        // monster takes.
        getStrings()[587] = "Descarta 1 carta; por el resto de este turno, reduce en 2 los Niveles de todos los monstruos en tu mano (aun después de ser Invocados)."
        getStrings()[588] = "Selecciona 1 Monstruo Normal de tu Cementerio e Invócalo de modo Especial en Posición de Ataque boca arriba. Cuando esta carta sea retirada del Campo, destruye ese monstruo. Cuando ese monstruo sea retirado del Campo, destruye esta carta."
        getStrings()[589] = "Activa esta carta seleccionando 1 Monstruo Normal en tu Cementerio; Invócalo de Modo Especial en Posición de Defensa. Cuando esta carta deja el Campo, destruye ese monstruo. Cuando ese monstruo es destruido, destruye esta carta."
        // Id 590 is skipped before this write, and 593 to 595 are unwritten after slot 592.
        getStrings()[591] = "'El Pelo de Serpiente' + 'Dragón de Fuego de la Tierra Negra'"
        getStrings()[592] = "Añade a tu mano 1 'Polimerización' en tu Deck"
        // Slots 596 to 599 are written consecutively.
        getStrings()[596] = "Esta carta solo puede ser activada durante tu Main Phase cuando 'Gente Corriendo', 'Gente Oprimida' y 'Resistencia Unida' están boca arriba en tu Campo. Manda todas las cartas en la mano de tu adversario al Cementerio y destruye todas las cartas que tu adversario controle en el Campo"
        getStrings()[597] = "VOLTEO: Selecciona 1 Carta de Trampa en el Campo; destruye ese objetivo. (Si el objetivo está Colocado, muéstralo, y destrúyelo si es una Carta de Trampa. En caso contrario, devuélvelo a su posición original)"
        getStrings()[598] = "Durante el próximo turno de tu adversario luego de que actives esta carta, tu adversario no podrá cambiar las posiciones de batalla de sus monstruos a menos que utilice un efecto"
        getStrings()[599] = "Hasta la End Phase, todos los efectos que añaden o restan ATK o DEF son invertidos. (Las adiciones restan y las restas suman. Multiplicaciones y divisiones, incluyendo dividir a la mitad/duplicar, no son afectadas)"
        // Ids 600 to 603 keep the filler before this write, and slots 604 to 612 then follow
        // without a gap.
        getStrings()[604] = "Volteo: Selecciona 1 carta en tu Cementerio; baraja ese objetivo al Deck"
        getStrings()[605] = "Cuando esta carta es destruida por batalla y mandada al Cementerio: inflige 500 puntos de daño a tu adversario, y después, puedes Invocar de Modo Especial, desde tu Deck, cualquier número de \"Germen Gigante\" en Posisión de Ataque boca arriba"
        getStrings()[606] = "Si esta carta es destruida en batalla y mandada al Cementerio: gana 1000 LP y después, puedes Invocar de Modo Especial, desde tu Deck, cualquier número de \"Momonga Ágil\" en Posición de Defensa boca abajo"
        getStrings()[607] = "Volteo: Muestra todas las cartas boca abajo en el Campo (los Efectos de Volteo no se activan), y después devuélvelas a sus posiciones originales"
        getStrings()[608] = "Esta carta es usada para Invocar por Ritual \"Hamburguesa Hambrienta\". También debes Sacrificar monstruos en tu mano o Campo cuyos Niveles totales sean iguales a 6 o más"
        getStrings()[609] = "Puedes Invocar esta carta por Ritual con \"Receta de Hamburguesa\""
        getStrings()[610] = "Cuando tu adversario activa \"Polvo de Pluma de Arpía\": niega su efecto y, si lo haces, destruye todas las Mágicas y Trampas que controle tu adversario"
        getStrings()[611] = "Cuando tu adversario usa una Carta Mágica, de Trampa o de Monstruo de Efecto para destruir tu/s Carta/s de Trampa, esta carta es destruida como substituto de tu/s Carta/s de Trampa"
        getStrings()[612] = "Gana 300 ATK/DEF por cada \"Dama Arpía\" en el Campo"
        // Ids 613 and 614 before this slot, and 616 after it, are skipped.
        getStrings()[615] = "Solo puedes activar esta carta cuando \"Olla de la Codicia\" es activada. Niega el efecto de esa \"Olla de la Codicia\" y roba 1 carta de tu Deck"
        getStrings()[617] = "Disminuye el ATK y la DEF de esta carta en 400 puntos por cada carta en tu mano"
        getStrings()[618] = "Si este monstruo es Invocado mediante una Invocación Normal, destruye esta carta. Si tu adversario controla cualquier monstruo, disminuye el ATK de esta carta en 200 puntos por cada monstruo en el Campo de tu adversario."
        getStrings()[619] = "Si esta carta es Invocada mediante una Invocación Normal, destruye esta carta. Si tu adversario controla cualquier monstruo, disminuye el ATK de esta carta en 1000 puntos"
        // Slots 620 and 621 differ only in ATK against DEF, and ids 622 to 625 after them are
        // unwritten.
        getStrings()[620] = "Cuando tu adversario hace una Invocación Normal o una Invocación de Volteo de un monstruo, si el ATK del monstruo es 500 puntos o menos, destruye el monstruo"
        getStrings()[621] = "Cuando tu adversario hace una Invocación Normal o una Invocación de Volteo de un monstruo, si la DEF del monstruo es 500 puntos o menos, destruye el monstruo"
        // Slots 626 to 628 are consecutive life point texts.
        getStrings()[626] = "Aumenta tus Life Points en 800 puntos"
        getStrings()[627] = "Ganas 400 Life Points"
        getStrings()[628] = "Inflige 300 puntos de daño a los Life Points de tu adversario"
        // Ids 629 to 637, nine in a row, keep 'Sin Efecto' before this write.
        getStrings()[638] = "Si los Life Points de tu adversario son más de 3000: inflige 1000 puntos de daño a tu adversario"
        getStrings()[639] = "Inflige 1000 puntos de daño a los Life Points de tu adversario y 500 puntos de daño a tus Life Points"
        getStrings()[640] = "Si ésta es la única carta en tu mano, puedes Invocar esta carta de Modo Normal sin Sacrificar"
        getStrings()[641] = "Si tu adversario controla por lo menos 2 monstruos más que tú, puedes Invocar esta carta de Modo Especial (desde tu mano)"
        getStrings()[642] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        // Ids 643 to 645 and 647 are skipped between the identical direct-attack texts.
        getStrings()[646] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[648] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        getStrings()[649] = "Este monstruo puede atacar directamente a los Life Points de tu adversario"
        // Slots 650 to 652 are consecutive, then 653 is skipped before 654 to 658.
        getStrings()[650] = "Durante la Main Phase de cualquier jugador: Invoca esta carta de Modo Especial como un Monstruo Normal (Tipo Reptil/TIERRA/Nivel 4/ATK 1600/DEF 1800). (Esta carta sigue siendo una Carta de Trampa)"
        getStrings()[651] = "Invoca de Modo Especial, desde tu mano, 1 monstruo de Tipo Planta de Nivel 2 o menor"
        getStrings()[652] = "Invoca de Modo Especial, desde tu mano, 1 Monstruo Normal de Nivel 5 o mayor"
        getStrings()[654] = "Descarta 1 monstruo de Nivel 8; roba 2 cartas"
        getStrings()[655] = "Sacrifica 1 monstruo; haz que tu adversario Sacrifique 1 monstruo (esto no causa ningún efecto)"
        // Slots 656 to 658 are long multi-rule texts, each stored and returned as one string.
        getStrings()[656] = "Requiere 3 Sacrificios para ser Invocado de Modo Normal (no puede ser Colocado de Modo Normal). La Invocación Normal de esta carta no puede ser negada. Cuando es Invocado de Modo Normal, no se pueden activar cartas ni efectos. Ningún jugador puede seleccionar esta carta con efectos de cartas. Una vez por turno, durante la End Phase, si esta carta fue Invocada de Modo Especial: mándala al Cementerio. Puedes Sacrificar 2 monstruos; destruye todos los monstruos que controle tu adversario. Esta carta no puede declarar un ataque en el turno en el que este efecto es activado"
        getStrings()[657] = "Requiere 3 Sacrificios para ser Invocado de Modo Normal (no puede ser Colocado de Modo Normal). La Invocación Normal de esta carta no puede ser negada. Cuando es Invocado de Modo Normal, no se pueden activar cartas ni efectos. Una vez por turno, durante la End Phase, si esta carta fue Invocada de Modo Especial: mándala al Cementerio. Gana 1000 ATK/DEF por cada carta en tu mano. Si uno o más monstruos son Invocados de Modo Normal o Especial al Campo de tu adversario en Posición de Ataque: ese o esos monstruos pierden 2000 ATK y después, si su ATK quedó reducido a 0 como resultado, destrúyelos"
        getStrings()[658] = "No puede ser Invocado de Modo Especial. Requiere 3 Sacrificios para ser Invocado de Modo Normal (no puede ser Colocado de Modo Normal). La Invocación Normal de esta carta no puede ser negada. Cuando es Invocado de Modo Normal, no se pueden activar otras cartas ni efectos. Cuando esta carta es Invocada de Modo Normal: puedes pagar LP hasta que sólo te queden 100; esta carta gana ATK/DEF iguales a la cantidad de LP pagados. Puedes pagar 1000 LP, y después seleccionar 1 monstruo en el Campo; destruye ese objetivo"
        // Ids 659 to 664 are not written before this slot.
        getStrings()[665] = "Si es Invocada mediante una Invocación Normal o una Invocación de Volteo con éxito, esta carta es cambiada a Posición de Defensa. Esta carta puede atacar mientras está en Posición de Defensa. Si esta carta ataca en Posición de Defensa, aplica el ATK de esta carta para el cálculo de daño"
        getStrings()[666] = "Cuando tu adversario activa una Carta de Trampa durante la Battle Phase: niega la activación y, si lo haces, destrúyela"
        getStrings()[667] = "El límite de mano de cada jugador se convierte en 3"
        getStrings()[668] = "No hay límite al tamaño de la mano de cada jugador"
        // Slots 669 to 673 each name one attribute, in the order Tierra, Fuego, Viento, Agua, Luz.
        getStrings()[669] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) desterrando 1 monstruo de TIERRA en tu Cementerio. Gana 300 ATK sólo durante la Battle Phase de tu adversario"
        getStrings()[670] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) desterrando 1 monstruo de FUEGO en tu Cementerio. Gana 300 ATK sólo durante tu Battle Phase"
        getStrings()[671] = "Esta carta no puede ser Invocada de Modo Normal, ni Colocada. Esta carta sólo puede ser Invocada de Modo Especial retirando del juego 1 Monstruo de VIENTO en tu Cementerio. Durante la End Phase de tu adversario, puedes seleccionar 1 monstruo boca arriba que controle tu adversario y cambiar su posición de batalla"
        getStrings()[672] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) desterrando 1 monstruo de AGUA en tu Cementerio. Una vez por turno, durante la Standby Phase de tu adversario: puedes seleccionar 1 monstruo boca arriba que controle tu adversario; cambia la posición de batalla de ese objetivo y, si lo haces, por el resto de este turno éste no puede cambiar su posición de batalla"
        getStrings()[673] = "Esta carta no puede ser Invocada de Modo Normal o Colocada. Esta carta sólo puede ser Invocada de Modo Especial retirando del juego 2 monstruos de LUZ en tu Cementerio. Todos los monstruos que controle tu adversario pierden 300 ATK sólo durante su Battle Phase"
        // Slots 674 and 675 both concern Dragon monsters, and 676 after them is skipped.
        getStrings()[674] = "Ningún jugador puede seleccionar con efectos de cartas a monstruos Dragón en el Campo"
        getStrings()[675] = "Invoca de Modo Especial, desde tu mano, hasta 2 monstruos Dragón. 'Señor de D.' debe estar en el Campo para activar y para resolver este efecto"
        // Id 676 is skipped before this slot, and 685 before 686.
        getStrings()[677] = "Una vez por turno, durante tu Standby Phase: esta carta gana 700 ATK"
        getStrings()[678] = "Esta carta requiere un coste de 1000 Life Points para atacar"
        getStrings()[679] = "Paga 500 Life Points. Niega la activación de una Carta de Trampa y devuélvela a su posición original"
        getStrings()[680] = "Cuando una Trampa es activada: niega la activación y, si lo haces, baraja esa carta al Deck"
        getStrings()[681] = "Ambos jugadores deben Colocar las Cartas Mágicas antes de activarlas, y no las pueden activar hasta su próximo turno después de Colocarlas"
        getStrings()[682] = "Activa esta carta seleccionando 1 monstruo que controle tu adversario; éste no puede atacar o cambiar su posición de batalla. Cuando deje el Campo, destruye esta carta. Una vez por turno, durante tu Standby Phase: inflige 500 puntos de daño a tu adversario. Ese monstruo debe estar en el Campo para activar y resolver este efecto"
        getStrings()[683] = "Cuando esta carta declara un ataque: lanza una moneda y elige cara o cruz. Si fallas, pierde la mitad de tus LP"
        getStrings()[684] = "Esta carta no puede atacar a menos que sacrifiques un monstruo de tu Campo"
        // Slots 686 to 688 hold one identical text, written three times.
        getStrings()[686] = "Una vez mientras esté boca arriba en el Campo, durante el cálculo de daño en el turno de tu adversario, si esta carta está siendo atacada (Efecto Rápido): puedes seleccionar el monstruo atacante; haz que el ATK de ese objetivo sea 0 sólo durante el cálculo de daño"
        getStrings()[687] = "Una vez mientras esté boca arriba en el Campo, durante el cálculo de daño en el turno de tu adversario, si esta carta está siendo atacada (Efecto Rápido): puedes seleccionar el monstruo atacante; haz que el ATK de ese objetivo sea 0 sólo durante el cálculo de daño"
        getStrings()[688] = "Una vez mientras esté boca arriba en el Campo, durante el cálculo de daño en el turno de tu adversario, si esta carta está siendo atacada (Efecto Rápido): puedes seleccionar el monstruo atacante; haz que el ATK de ese objetivo sea 0 sólo durante el cálculo de daño"
        // Ids 690 to 693 after this slot keep the filler.
        getStrings()[689] = "No puede ser Invocado de Modo Normal/Colocado. Debe ser primero Invocado de Modo Especial (desde tu mano) Sacrificando 1 'Sanga del Trueno', 1 'Kazejin' y 1 'Suijin'"
        // Slots 694 to 697 are consecutive after the gap 690 to 693.
        getStrings()[694] = "Esta carta no puede ser Invocada de Modo Normal, ni Colocada"
        getStrings()[695] = "VOLTEO: Puedes seleccionar hasta 2 monstruos en el Campo; devuelve esos objetivos a la mano"
        getStrings()[696] = "VOLTEO: Puedes devolver hasta 3 monstruos en el Campo a la mano de sus propietarios"
        getStrings()[697] = "Si esta carta es atacada por un monstruo, después del cálculo de daño: devuelve ese monstruo a la mano"
        // Id 698 is skipped. Slots 699 and 700 differ in the equip targets and the gain, 400
        // against 600.
        getStrings()[699] = "Una vez por turno, puedes: seleccionar 1 X-Cabeza Cañón que controles; equipa esta carta a ese objetivo, O: desequipar esta carta e Invocarla de Modo Especial. Un monstruo equipado con esta carta gana 400 ATK/DEF y además, si el monstruo equipado fuera a ser destruido en batalla o por el efecto de una carta, destruye esta carta en su lugar"
        getStrings()[700] = "Una vez por turno, puedes: seleccionar 1 X-Cabeza Cañón o Y-Dragón Cabeza que controles; equipa esta carta a ese objetivo, O: desequipar esta carta e Invocarla de Modo Especial. Un monstruo equipado con esta carta gana 600 ATK/DEF y además, si el monstruo equipado fuera a ser destruido en batalla o por el efecto de una carta, destruye esta carta en su lugar"
        // Slots 701 and 702 mirror each other for traps and spells.
        getStrings()[701] = "No se pueden activar Cartas de Trampa, ni sus efectos en el Campo. Niega todos los efectos de Trampas en el Campo"
        getStrings()[702] = "Las Cartas Mágicas, y sus efectos en el Campo, no pueden ser activadas. Niega todos los efectos de Mágicas en el Campo"
        // Ids 703 to 706 are not written before this slot.
        getStrings()[707] = "Invoca esta carta de Modo Especial en Posición de Defensa como un Monstruo de Efecto (Aqua/AGUA/Nivel 10/ATK 0/DEF 3000). (Esta carta también sigue siendo una Trampa). Si es Invocada de esta forma, esta carta no puede atacar"
        getStrings()[708] = "Invoca esta carta de Modo Especial en Posición de Defensa como un Monstruo de Efecto (Tipo Máquina/TIERRA/Nivel 4/ATK 0/DEF 2000). (Esta carta sigue siendo una Carta de Trampa). Mientras controles un 'Artilugio Verde', 'Artilugio Rojo' y 'Artilugio Amarillo', esta carta gana 3000 ATK"
        getStrings()[709] = "Cuando esta carta es Invocada de Modo Normal o Especial: puedes añadir a tu mano 1 'Artilugio Rojo' en tu Deck"
        // If cache holds a shorter array, say 710 entries, this write is the first to throw
        // ArrayIndexOutOfBoundsException. By then slots 0 to 709 have already been rewritten, and
        // nothing is returned.
        getStrings()[710] = "Cuando esta carta es Invocada de Modo Normal o Especial: puedes añadir a tu mano 1 'Artilugio Amarillo' en tu Deck"
        getStrings()[711] = "Cuando esta carta es Invocada de Modo Normal o Especial: puedes añadir a tu mano 1 'Artilugio Verde' en tu Deck"
        // Slots 712 and 713 follow the gadget trio 709 to 711.
        getStrings()[712] = "Gana 500 ATK por cada monstruo Dragón que controle tu adversario o que esté en su Cementerio"
        getStrings()[713] = "Añade 1 'Buster Blader' de tu Deck o tu Cementerio a tu mano"
        // Ids 714 and 715 before this write, and 717 to 719 after it, are skipped.
        getStrings()[716] = "Cuando esta carta es Invocada de Modo Normal mientras controlas 'Escolta de la Reina': puedes Invocar de Modo Especial, desde tu Deck, 1 'Escolta de la Sota'"
        getStrings()[720] = "Si esta carta es mandada del Campo al Cementerio: añade a tu mano 1 monstruo con 1500 ATK o menos en tu Deck"
        getStrings()[721] = "Si esta carta es mandada del Campo al Cementerio: añade a tu mano 1 monstruo con 1500 DEF o menos en tu Deck"
        getStrings()[722] = "Cuando esta carta es mandada al Cementerio, aumenta tus Life Points en 1000 puntos"
        // Slot 723 is the highest index written, and ids above it, as far as the array reaches,
        // return 'Sin Efecto'.
        getStrings()[723] = "Cuando esta carta es mandada al Cementerio, aumenta los Life Points de tu adversario en 1000 puntos"

        // The result is read back through getStrings rather than from a local, so it comes from
        // whatever array cache holds at this moment. A negative cid, or one at or past the array
        // length, throws ArrayIndexOutOfBoundsException only after all the writes above have run.
        return getStrings()[cid]
    }

    /**
     * English counterpart of getEffectText. It writes the same slot ids with 'Without effect' as
     * the filler and picks bonus texts from bonusMode read through duel, the field primary also
     * reads. It shares the table, so its result replaces every Spanish text left by an earlier
     * getEffectText call, and a later call in another language replaces these in turn.
     */
    fun getEffectText2(index: Int): String {

        // Filling with 'Without effect' means every slot left unwritten below, such as 3 or 460,
        // returns this English filler rather than a Spanish or Portuguese one left by an earlier
        // call.
        Arrays.fill(getStrings(), "Without effect")
        // As in the Spanish method, each write targets a literal index, so getEffectText2(2)
        // returns this pair of names joined by ' + '.
        getStrings()[2] = "Flame Manipulator + Masaki The Legendary Wordsman"
        getStrings()[14] = "Monster Egg+ Soul Hinotama"
        getStrings()[18] = "Grass of Fire + Petit Dragon"
        // Ids 19 and 20 before this fusion pair, and 22 to 27 after it, are unwritten.
        getStrings()[21] = "Petit Angel + Grass of Fire"
        // Ids 29 to 38 after this slot keep 'Without effect'.
        getStrings()[28] = "Servant of the skull + Dissolves Rocks"
        // Slots 39 to 43 are the +300 single-type texts.
        getStrings()[39] = "Increases ATK AND DEF by 300 for a Warrior type monster."
        getStrings()[40] = "Increases ATK AND DEF by 300 for a Beast type monster."
        getStrings()[41] = "Increases ATK AND DEF by 300 for a Zombie type monster"
        getStrings()[42] = "Increases ATK AND DEF by 300 for a Spellcaster type monster."
        getStrings()[43] = "Increases ATK AND DEF by 300 for a Water type monster."
        // Last unconditional write before the mode checks. A non-BrivoLor in duel makes the cast
        // below throw, after slots 2 to 44 are already in English.
        getStrings()[44] = "All dragon-type monsters are switched to defense position and remain in this position while the card is activated."

        // Mode 0 describes flat point bonuses, mode 1 percentage bonuses.
        if ((duel as BrivoLor).bonusMode == 0) {
            // bonusMode 0 writes flat 200-point texts into 45 to 50, so getEffectText2(48) returns
            // the Warrior and Beast Warrior text with 200 points.
            getStrings()[45] = "Increases by 200 points the ATK and DEF of Insect, Beast, Plant and Beast Warrior monster."
            getStrings()[46] = "Increases the ATK and DEF of Dinosaur, Zombie and Rock monster by 200 points."
            getStrings()[47] = "Increases by 200 points the ATK and DEF of the monster type Dragon, Winged Beast and Thunder."
            getStrings()[48] = "Increases by 200 points the ATK and DEF of the monster type Warrior and Beast Warrior."
            getStrings()[49] = "Increases the ATK and DEF of the monster type Fish, Sea Serpent, Thunder and Water by 200 points, but decreases the ATK and DEF by 200 points for monster type Machine and Pyro."
            getStrings()[50] = "Increases the ATK and DEF of Fiend and Spellcaster monster by 200 points, but decreases the ATK and DEF by 200 points of the Fairy monster."
        }
        if ((duel as BrivoLor).bonusMode == 1) {
            // bonusMode is read again for this block, and 1 selects the 25% texts, so
            // getEffectText2(50) then returns the Fiend, Spellcaster and Fairy text with 25%. With
            // a mode of 2, neither block runs and 45 to 50 stay 'Without effect'.
            getStrings()[45] = "Increases by 25% the ATK and DEF of Insect, Beast, Plant and Beast Warrior monster."
            getStrings()[46] = "Increases the ATK and DEF of Dinosaur, Zombie and Rock monster by 25%."
            getStrings()[47] = "Increases by 25% the ATK and DEF of the monster type Dragon, Winged Beast and Thunder."
            getStrings()[48] = "Increases by 25% the ATK and DEF of the monster type Warrior and Beast Warrior."
            getStrings()[49] = "Increases the ATK and DEF of the monster type Fish, Sea Serpent, Thunder and Water by 25%, but decreases the ATK and DEF by 25% for monster type Machine and Pyro."
            getStrings()[50] = "Increases the ATK and DEF of Fiend and Spellcaster monster by 25%, but decreases the ATK and DEF by 25% of the Fairy monster."
        }

        // From here to 399 the English writes run in the same order and at the same ids as the
        // Spanish ones, with gaps such as 61 to 65 returning 'Without effect'.
        getStrings()[51] = "Destroy all monsters in the field."
        getStrings()[52] = "Destroy all monsters in your opponent's field."
        // The amounts in 53 to 55 are text only; no life points are changed by this class.
        getStrings()[53] = "Increase your life points by 500."
        getStrings()[54] = "Decrease your opponent's life points by 200."
        getStrings()[55] = "Decrease your opponent's life points by 500."
        getStrings()[56] = "Destroy a monster face up with the lowest ATK of your opponent."
        getStrings()[57] = "Destroy a monster summoned by your opponent with ATK of 1000 or more."
        getStrings()[58] = "Fusion 2 or more monster fusion material to form a new fusion monster."
        getStrings()[59] = "Destroy 1 trap card face up in the field."
        getStrings()[60] = "Select 2 of your monster and 1 of your opponent and destroy them."
        getStrings()[66] = "M-Warrior N\u00b01 + M-Warrior N\u00b02"
        // Slots 70 and 263 share one text in English as well.
        getStrings()[70] = "Flip: Destroy 1 trap card in the field. If the target of this card is face down, turn it face up. If the card is a trap, destroy it but turn it face down."
        // Ids 71 to 84 are unwritten between slots 70 and 85.
        getStrings()[85] = "Armail + Dragon One-Eye Shield"
        getStrings()[87] = "Increases ATK AND DEF by 300 for a Fiend type monster."
        getStrings()[88] = "Increases ATK AND DEF by 300 for a Insect type monster."
        getStrings()[89] = "Increases ATK AND DEF by 300 for a Plant type monster."
        getStrings()[90] = "Increases ATK AND DEF by 300 for a Fairy type monster."
        getStrings()[91] = "Increases ATK AND DEF by 300 for a Dragon type monster."
        getStrings()[92] = "Increases ATK AND DEF by 300 for a Thunder type monster."
        getStrings()[93] = "Increases ATK AND DEF by 300 for a Beast Warrior type monster."
        getStrings()[94] = "Select 1 of your opponent's monsters, change it to attack position and flip it face up if it is face down."
        getStrings()[95] = "Increases ATK AND DEF by 300 for a Machine type monster."
        getStrings()[96] = "Increases ATK AND DEF by 300 for a Dinosaur type monster."
        getStrings()[97] = "Increases ATK AND DEF by 300 for a Winged Beast type monster."
        getStrings()[98] = "Increase your life points by 600."
        getStrings()[99] = "Decrease your opponent's life points by 600."
        // Slot 100 is followed by 101 and then by the unwritten 102 to 104, so getEffectText2(103)
        // returns 'Without effect'.
        getStrings()[100] = "All monster of your opponent face down are turned face up.This card remains 3 turns of your opponent in the field and while staying in the field the monster of the opponent can not attack."
        getStrings()[101] = "Steel Route Ogre # 1 + Little Dragon"
        getStrings()[105] = "Flip:Select and destroy 1 magic card in the field. If the objective of this card is upside down, turn it face up. If the card is magic, destroy it but turn it face down."
        getStrings()[106] = "Silver Fang + Thorns of Darkworld"
        // Id 108, between this slot and 109, is unwritten.
        getStrings()[107] = "Flip:Destroy 1 monster in the field."
        getStrings()[109] = "Flip:Return 1 monster in the field to the hand of its owner."
        getStrings()[117] = "Select 1 monster from your or your opponent's graveyard and place it under your control in your face up field in attack or defense position."
        getStrings()[118] = "Draw 2 cards from your deck."
        // Ids 119 to 122 before this slot are unwritten.
        getStrings()[123] = "The player holding this card in his hand along with the Left Leg, Right Leg, Left Arm, and Right Arm of the Prohibited Instantly gains the duel."
        getStrings()[124] = "Gaia, the Ferocious Knight + Dragon Curse"
        // Slots 131, 158 to 160, 188 and 214 share one sentence with a different attribute in
        // each.
        getStrings()[131] = "A Water monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points."
        getStrings()[138] = "Kuwagata @ + Hercules Beetle"
        getStrings()[139] = "Draw 1 card from your deck."
        // Ids 140 to 148 keep 'Without effect' before this write.
        getStrings()[149] = "Increases the ATK of this card by 100 points for each face-up machine-type monster on the field"
        getStrings()[150] = "Discard 1 card from your hand. Negate the activation of a magic card and destroy it."
        getStrings()[151] = "Pay 1000 life points.Negate the activation of a trap card and destroy it"
        getStrings()[154] = "A machine type monster equipped with this card increases its ATK or DEF by 700 points. You can not change your choice while this card remains face up on the field."
        getStrings()[158] = "A Wind monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points."
        getStrings()[159] = "A Light monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points."
        getStrings()[160] = "A Fire monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points."
        // Slot 167 stores both numbered options in one literal, so callers get one string, not a
        // list of options.
        getStrings()[167] = "You can activate one of the following effects: 1_Increment the ATK of all monsters on your side of the field by 200 points until the end of the turn you activated this card.2_Increment the DEF of all monsters on your side of the field by 500 points Until the end of the turn in which you activated this card."
        getStrings()[168] = "Increase the DEF of a monster face up on the field by 700 points until the end of the turn this card is activated."
        getStrings()[169] = "Increases the ATK of a monster face up on the field by 700 points until the end of the turn this card is activated."
        getStrings()[170] = "Decrease the DEF of a monster face up on the field by 500 points until the end of the turn this card is activated."
        getStrings()[171] = "Select a monster face up on the field.Increment the ATK of the selected monster by 100 points for each monster in your graveyard until the end of the turn this card is activated."
        getStrings()[172] = "Decrease the ATK of a monster of your opponent by attacking at 700 points until the end of the turn this card is activated."
        // Ids 173 to 179 are skipped before the run 180 to 185.
        getStrings()[180] = "When your opponent activates 'Dark Hole' the monsters on your side of the field are not destroyed."
        getStrings()[181] = "When your opponent activates 'Raigeki' all your opponent's monsters are destroyed instead of yours."
        getStrings()[182] = "You can activate this card when your opponent activates 'Reborn Monster'. Negates the effect of 'Reborn Monster'."
        getStrings()[183] = "Return all magic cards and traps to the hand of their respective owners"
        getStrings()[184] = "Destroy a magic card or trap on the field"
        getStrings()[185] = "When this card destroys a monster as a result of a battle, you gain life points by an amount equal to the destroyed monster ATK."
        getStrings()[188] = "A Dark monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points."
        getStrings()[195] = "Select a monster under the control of your opponent. This can not attack or change your battle position. If the monster is destroyed destroy this card."
        getStrings()[196] = "You can activate this card during the opponent's Battle Phase. Take 2 non-monsters cards from your Deck and select 1 of your monsters cards in your field, then shuffle your Deck. Mix the 3 selected cards and place them in the field Face down in defense position. The 2 selected cards on your Deck are dealt as monsters cards (ATK 0 / DEF 0) and are destroyed at the end of the Battle Phase."
        getStrings()[197] = "Deny attack by an opponent's monster and deal damage to your opponent by an amount equal to the monster's ATK"
        getStrings()[198] = "You can only activate this card when an opponent's monster declares an attack. Destroy all monsters in attack position on the opponent's field."
        getStrings()[202] = "When your opponent's monsters attack increases your life points by an amount equal to the ATK of the monster."
        // This literal ends with a space, so getEffectText2(205) returns a string with a trailing
        // space.
        getStrings()[205] = "Increases the ATK of this monster by 300 points for each 'Dark Magician' or 'Dark Magician of Black Chaos' in the graveyard "
        getStrings()[206] = "Increase the DEF of a monster face up on the field by 500 points until the end of the turn this card is activated."
        getStrings()[207] = "Increases the ATK of a monster face up on the field by 500 points until the end of the turn this card is activated."
        getStrings()[214] = "A Earth monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points."
        getStrings()[218] = "King Rex of Two Heads + Crawling Dragon #2"
        // Ids 219 to 221 are skipped before this pair, and 223 to 228 after it.
        getStrings()[222] = "Trakodon + Flame Viper"
        getStrings()[229] = "Guardian of the Labyrinth + Protector of the Throne"
        getStrings()[242] = "Battle ox + Mystic Horseman"
        // Slots 253 to 259 are written consecutively.
        getStrings()[253] = "A Fire Monster equipped with this card gains 700 ATK points"
        getStrings()[254] = "An Insect-Type Monster equipped with this card gains 700 ATK points"
        getStrings()[255] = "During your Battle Phase your monsters gain 200 ATK points"
        getStrings()[256] = "Increase the DEF of the monsters on your side of the field by 300 points"
        getStrings()[257] = "While this card remains face-up in the field, your opponent must show his hand. Your opponent increases their life points by 1000 points in each of their Standby Phases if he has a magic card in his hand."
        getStrings()[258] = "You gain 500 life points every time you draw a card (or cards)."
        getStrings()[259] = "You can activate this card when your opponent has 3000 life points or less.Applies 500 points of damage to the opponent's life points in each of their Standby Phases."
        getStrings()[263] = "Flip: Destroy 1 trap card in the field. If the target of this card is face down, turn it face up. If the card is a trap, destroy it but turn it face down."
        getStrings()[266] = "Decrease your opponent's life points by 500 for each monster your opponent has on the field."
        getStrings()[275] = "Flip: Both players discard all cards from their hands. After that both players draw 5 cards from their respective Decks."
        getStrings()[276] = "Decrease your opponent's life points by 800."
        getStrings()[277] = "Select and destroy 1 magic card in the field. If the target of this card is face down, turn it face up. If the card is magic, destroy it but turn it face down."
        getStrings()[278] = "Destroy all magic cards and traps on the field"
        getStrings()[279] = "Destroy all magic and trap cards on opponent's control"
        getStrings()[281] = "Servant of the skull + Battle Warrior"
        // Ids 282 to 291 are unwritten before 292.
        getStrings()[292] = "Select a face-up monster in the field; the monster's ATK Original is halved until the end of the turn."
        getStrings()[295] = "Select an opponent's monster and switch to defensive position"
        getStrings()[307] = "Takuhee +  Temple of Skulls"
        getStrings()[309] = "Panda Bear Frantic +  Ryu-Kishin"
        // Ids 336 to 363, 28 in all, follow this slot unwritten.
        getStrings()[335] = "Select a monster under the control of your opponent. This can not attack or change your battle position. Also decrease your ATK by 700 points. If the monster is destroyed destroy this card."
        getStrings()[364] = "A monster equipped with this card increases your ATK AND DEF by 500 points. When this card is sent to the graveyard, return to the top of your deck."
        getStrings()[365] = "Increase the ATK and DEF of this card by 300 points for each card in your hand"
        getStrings()[366] = "A monster equipped with this card increases its ATK AND DEF by 700 points. When this card is sent from the field to the graveyard, return to the top of your deck."
        // Ids 367 and 370 stay 'Without effect' around this write.
        getStrings()[368] = "Black Dragon with Red Eyes + Meteor Dragon"
        getStrings()[369] = "When there are 3 '7' cards face up in your field, draw 3 cards from your deck then destroy all '7' cards. When this is sent from the field to the graveyard increases your life points by 700 points."
        getStrings()[371] = "Each player must discard all of his hand and draw the same number of cards he had."
        getStrings()[372] = "Double the ATK of all machine-type monsters face-up on your side of the field until the end of the turn. During the end of the turn, destroy the monsters affected by this effect."
        getStrings()[373] = "If you control a 'Blue-Eyed White Dragon': destroy all monsters your opponent controls. 'Blue-eyed White Dragon' can not attack the turn you activate this card."
        // Slots 374 and 375 hold the same text here too, so getEffectText2 returns equal strings
        // for both ids.
        getStrings()[374] = "When this card is sent to the graveyard from your hand or deck by the effect of an opponent's card: Summon this special mode card."
        getStrings()[375] = "When this card is sent to the graveyard from your hand or deck by the effect of an opponent's card: Summon this special mode card."
        getStrings()[376] = "Increases the ATK of this Monster by 100 points for each monster in your graveyard."
        // Slots 376 to 378 continue the run that starts at 371.
        getStrings()[377] = "Discard up to 3 monster cards from your hand to the graveyard."
        getStrings()[378] = "When exactly 1 monster is destroyed in battle and sent to the Graveyard: Summon that Special Mode monster on the same side of the Field it was in, in the same battle position it had when it was destroyed."
        getStrings()[381] = "Summoned Skull + Black Dragon with Red Eyes"
        // Slots 384 to 394 are written without gaps.
        getStrings()[384] = "While this card is in the Field: any player can Fusion-Summon a Fusion Monster without using 'Polimerization', but Fusion Material Monsters are exiled instead of being sent to the Graveyard."
        getStrings()[385] = "This card gain 400 ATK and DEF for each card in to hand"
        getStrings()[386] = "Destroy all Field Magic cards on the field. Decrease the life points of each player by 500 points in your Standby Phase."
        getStrings()[387] = "Activate 1 of these effects: 1_ Increase your life points by 1200 points 2_Decrease your opponent's life points by 800 points"
        getStrings()[388] = "Destroy all face-up type Fish monsters in the field"
        getStrings()[389] = "Destroy all face-up type Rock monsters in the field"
        getStrings()[390] = "Destroy all face-up type Insect monsters in the field"
        getStrings()[391] = "Destroy all face-up type Machine monsters in the field"
        getStrings()[392] = "Destroy all face-up type Fiend monsters in the field"
        getStrings()[393] = "Destroy all face-up type Warrior monsters in the field"
        getStrings()[394] = "Destroy all face-up type Spellcaster monsters in the field"
        getStrings()[397] = "Ground Attacker Bugroth + Sentinel of the Seas"
        getStrings()[398] = "This turn, you do not receive battle damage from your opponent's monsters. This turn, your monsters can not be destroyed in battle."
        // Slot 399 is the last unconditional write before the second bonusMode check, which covers
        // 400 to 406.
        getStrings()[399] = "If you control 'Dark Magician': select 1 monster to control your opponent; Destroys that goal."

        if ((duel as BrivoLor).bonusMode == 0) {
            // In flat mode, slots 400 to 405 each raise one attribute's ATK by 500 and lower its
            // DEF by 400, so getEffectText2(404) returns the Light version.
            getStrings()[400] = "Increases the ATK of all Earth Monters by 500 points and descreases their DEF by 400 points"
            getStrings()[401] = "Increases the ATK of all Wind Monters by 500 points and descreases their DEF by 400 points"
            getStrings()[402] = "Increases the ATK of all Fire Monters by 500 points and descreases their DEF by 400 points"
            getStrings()[403] = "Increases the ATK of all Water Monters by 500 points and descreases their DEF by 400 points"
            getStrings()[404] = "Increases the ATK of all Light Monters by 500 points and descreases their DEF by 400 points"
            getStrings()[405] = "Increases the ATK of all Dark Monters by 500 points and descreases their DEF by 400 points"
            // Slot 406 differs between the modes only in its bonus: 200 points here, 25% in mode
            // 1.
            getStrings()[406] = "This card\u00b4s name is treated as 'Umi' . Reduce the level of all Water monters in both players\u00b4s hands and on the field by 1.All Water monters gain 200 ATK AND DEF"
        }

        if ((duel as BrivoLor).bonusMode == 1) {
            // Mode 1 writes the percentages, 40% and 35%. Id 407 is never written in either mode.
            getStrings()[400] = "Increases the ATK of all Earth Monters by 40% and descreases their DEF by 35%"
            getStrings()[401] = "Increases the ATK of all Wind Monters by 40% and descreases their DEF by 35%"
            getStrings()[402] = "Increases the ATK of all Fire Monters by 40% and descreases their DEF by 35%"
            getStrings()[403] = "Increases the ATK of all Water Monters by 40% and descreases their DEF by 35%"
            getStrings()[404] = "Increases the ATK of all Light Monters by 40% and descreases their DEF by 35%"
            getStrings()[405] = "Increases the ATK of all Dark Monters by 40% and descreases their DEF by 35%"
            getStrings()[406] = "This card\u00b4s name is treated as 'Umi' . Reduce the level of all Water monters in both players\u00b4s hands and on the field by 1.All Water monters gain 25% ATK AND DEF"
        }

        // Unconditional writes resume at 408. A bonusMode outside 0 and 1 leaves all of 400 to 406
        // as 'Without effect', while 408 is still written.
        getStrings()[408] = "Select and control 1 opposing monters on the field until the end of your turn"
        getStrings()[409] = "Draw 3 cards then discard 2 cards"
        // Ids 410 to 421 are unwritten before this pair.
        getStrings()[422] = "Lord of the Lamp + Invader from Another Dimension"
        getStrings()[424] = "Rhaimundos of the Red Sword + Fireyarou"
        getStrings()[426] = "The Snake Hair + Dragon Zombie"
        // Slots 431 to 455 again form a run of 25 consecutive slots.
        getStrings()[431] = "Once per turn: you can flip a coin and choose Cara or Cruz. If you succeed, destroy all the monsters that your opponent controls. If you fail, destroy as many monsters you control as possible and, if you do, you take damage equal to half the total ATK that those destroyed monsters had while they were face up in the Field"
        getStrings()[432] = "Time Wizard + Baby Drag\u00f3n"
        getStrings()[433] = "Throw a six-sided die. Until the end of this turn, all the monsters you control at this moment win ATK / DEF equal to the result x 100"
        getStrings()[434] = "Throw a six-sided die. Until the end of this turn, all the monsters that your opponent controls at this moment lose ATK / DEF equal to the result x 100"
        getStrings()[435] = "This card is used in the Invocation of Ritual of 'Javelin Beetle' You must also offer monsters whose Total Level is 8 or more of your Field or your hand as Sacrifice."
        getStrings()[436] = "This card can only be invoked with the Magic card of Ritual 'Pact with the Javelin Beetle'"
        getStrings()[437] = "This card is used in the Ritual Invocation of 'Black Chaos Wizard' You must also Sacrifice monsters in your hand or Field whose Total Levels are 8 or more."
        getStrings()[438] = "You can invoke this card for Ritual with \"Black Magic Ritual\"."
        getStrings()[439] = "If there are monsters with the same name in the Field, increase the ATK and DEF of the monsters with the same name by 500 points"
        getStrings()[440] = "This card gains 500 ATK for each 'Lava Battleguard' you control"
        getStrings()[441] = "This card gains 500 ATK for each 'Swamp Battleguard' you control"
        getStrings()[442] = "This card gains 100 ATK and DEF for each Machine-Type monster on the field, except this card"
        getStrings()[443] = "This card gains 500 ATK for each other Machine-Type monster on the field"
        // Slots 444 to 449 are mirrored attribute pairs, each raising what its neighbour lowers.
        getStrings()[444] = "As long as this card remains face-up on the field, increase the ATK of all EARTH monsters by 500 points and decrease the ATK of all WIND monsters by 400 points"
        getStrings()[445] = "As long as this card remains face-up on the field, increase the ATK of all WIND monsters by 500 points and decrease the ATK of all EARTH monsters by 400 points"
        getStrings()[446] = "As long as this card remains face-up on the field, increase the ATK of all LIGHT monsters by 500 points and decrease the ATK of all DARK monsters by 400 points"
        getStrings()[447] = "As long as this card remains face-up on the field, increase the ATK of all DARK monsters by 500 points and decrease the ATK of all LIGHT monsters by 400 points"
        // Slot 448 is worded differently from its neighbours, but it still names Fire as gaining
        // and Water as losing, so its pairing with 449 holds.
        getStrings()[448] = "All FIRE monsters on the field gain 500 ATK. All WATER monsters on the field lose 400 ATK"
        getStrings()[449] = "As long as this card remains face-up on the field, increase the ATK of all WATER monsters by 500 points and decrease the ATK of all FIRE monsters by 400 points"
        getStrings()[450] = "Activate this card by targeting 1 monster in your Graveyard; Special Summon that target in Attack Position. When this card leaves the field, destroy that monster. When that monster is destroyed, destroy this card"
        getStrings()[451] = "FLIP: Target 1 Magic in your Graveyard; add that goal to your hand."
        getStrings()[452] = "FLIP: Target 1 Trap in your Graveyard; add that goal to your hand."
        getStrings()[453] = "This card can make a second attack during each Battle Phase."
        getStrings()[454] = "When the ATK of a monster attacking this card is lower than the DEF of this card, destroy the attacking monster. The damage calculation is applied normally."
        getStrings()[455] = "Great Koala + Des Kangaroo"
        getStrings()[458] = "Niwatori + Blue-Winged Crown"
        // Ids 460 to 479 are unwritten after this slot.
        getStrings()[459] = "Equipped monster gains 800 ATK / DEF for each face-up monster you control."
        getStrings()[480] = "Ocubeam + Mega Thunderball"
        getStrings()[481] = "Sonic Maid + Beautiful Headhuntress"
        // Ids 482 to 484 are unwritten before 485.
        getStrings()[485] = "You can discard this card; add up to 2 'Thunder Dragon' from your Deck to your hand."
        getStrings()[486] = "Thunder Dragon  + Thunder Dragon"
        getStrings()[488] = "Destroy all monsters equipped with Equip Cards"
        getStrings()[489] = "When an opponent's monster declares an attack, negate the attack, then end the Battle Phase"
        // Slots 491 to 493 are the 2nd, 4th and 6th turn variants, and 494 is the equip text.
        getStrings()[491] = "This monster cannot be Normal Summoned or Set. This card can only be Special Summoned by offering \"Petit Moth\" as a Tribute on the 2nd of your turns after \"Petit Moth\" has been equipped with \"Cocoon of Evolution\""
        getStrings()[492] = "This monster cannot be Normal Summoned or Set. This card can only be Special Summoned by Tributing \"Petit Moth\" on the 4th of your turns after \"Petit Moth\" has been equipped with \"Cocoon of Evolution\""
        getStrings()[493] = "Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by Tributing 1 \"Petit Moth\" on your 6th turn or later after it was equipped with \"Cocoon of Evolution\"."
        getStrings()[494] = "You can target 1 \"Petit Moth\" you control; equip this card from your hand to that target. While equipped by this effect, the original ATK/DEF of that \"Petit Moth\" becomes the ATK/DEF of \"Cocoon of Evolution\""
        getStrings()[495] = "Negate all Spell effects on the field. Once per turn, during the Standby Phase, you must pay 700 LP (this is not optional), or this card is destroyed"
        getStrings()[496] = "Negate all other Trap effects on the field"
        getStrings()[497] = "Activate 1 or both of these effects (simultaneously):1_When an opponent's monster declares an attack: Target the attacking monster; change that target to Defense Position.2_Target 1 face-up monster you control; equip this card to that target. It gains 500 ATK"
        getStrings()[498] = "Send 1 monster from your Deck to the GY"
        // Slot 499 names one card three times, joined by ' + '.
        getStrings()[499] = "White dragon blue-eyed + White dragon blue-eyed + White dragon blue-eyed"
        getStrings()[503] = "Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by Tributing 1 \"Alpha The Magnet Warrior\", \"Beta The Magnet Warrior\", and \"Gamma The Magnet Warrior\" from your hand and/or field. You can Tribute this card, then target 1 \"Alpha The Magnet Warrior\", \"Beta The Magnet Warrior\", and \"Gamma The Magnet Warrior\" in your GraveYeard; Special Summon them."
        getStrings()[505] = "Cannot be Normal Summoned/Set. Must first be Special Summoned with \"Elegant Egotist\""
        getStrings()[506] = "If \"Harpie Lady\" is on the field: Special Summon 1 \"Harpie Lady\" or \"Harpie Lady Sisters\" from your hand or Deck."
        getStrings()[507] = "Equip only to \"Harpie Lady\" or \"Harpie Lady Sisters\". It gains 500 ATK"
        // The direct-attack text is shared by 508, 509, 642, 646, 648 and 649.
        getStrings()[508] = "This monster may attack your opponent's Life Points directly"
        getStrings()[509] = "This monster may attack your opponent's Life Points directly"
        getStrings()[516] = "If this card attacks, it is changed to Defense Position at the end of the Battle Phase, and its battle position cannot be changed until the End Phase of your next turn"
        getStrings()[517] = "If this card attacks, it is changed to Defense Position at the end of the Battle Phase, and its battle position cannot be changed until the End Phase of your next turn"
        getStrings()[518] = "This card can directly attack your opponent. If this card attacks, it is changed to Defense Position at the end of the Battle Phase. This card's Battle Position cannot be changed until the end of your next turn, except with a card effect"
        // Id 520 is skipped after this slot, and 526 after 525.
        getStrings()[519] = "If either player equips an Equip Card(s) to this card: Destroy those Equip Cards"
        getStrings()[521] = "Discard 1 card, then target 1 monster on the field; destroy it"
        getStrings()[522] = "Target 1 Beast or Beast-Warrior monster; it gains ATK equal to its current DEF (until the End Phase), and if it does, it is destroyed during the End Phase"
        getStrings()[523] = "FLIP: Draw 1 card"
        getStrings()[524] = "A non Zombie-Type monster attacking \"Electric Lizard\" cannot attack on its following turn"
        getStrings()[525] = "When a monster(s) with 2000 or less ATK is Summoned: Target 1 of them; destroy all cards with that name in its controller's hand and Main Deck"
        getStrings()[527] = "Cannot be Normal Summoned/Set. Must first be Special Summoned (from your Deck) by Tributing \"Zoa\" equipped with \"Metalmorph\""
        getStrings()[528] = "Cannot be Normal Summoned/Set. Must first be Special Summoned (from your Deck) by Tributing \"Red-Eyes B. Dragon\" equipped with \"Metalmorph\""
        getStrings()[529] = "Target 1 face-up monster on the field; equip this card to that target. It gains 300 ATK/DEF. If it attacks, it gains ATK equal to half the ATK of the attack target, during damage calculation only"
        // Slots 530 to 535 hold one double-tribute text per attribute, in the order Earth, Wind,
        // Light, Dark, Fire, Water.
        getStrings()[530] = "This card can be treated as 2 Tributes for the Tribute Summon of an EARTH monster"
        getStrings()[531] = "When Tribute Summoning a WIND monster, you can treat this 1 monster as 2 Tributes"
        getStrings()[532] = "This card can be treated as 2 Tributes for the Tribute Summon of a LIGHT monster"
        getStrings()[533] = "This card can be treated as 2 Tributes for the Tribute Summon of a DARK monster"
        getStrings()[534] = "This card can be treated as 2 Tributes for the Tribute Summon of a FIRE monster"
        getStrings()[535] = "When Tribute Summoning a WATER monster, you can treat this 1 monster as 2 Tributes"
        getStrings()[536] = "You can substitute this card for any 1 Fusion-Material Monster. When you do this, the other Fusion-Material Monster(s) must be the correct one(s)"
        // Slots 538 and 539 carry the same English text, so those two ids return equal strings.
        getStrings()[537] = "This card can be used as a substitute for any 1 Fusion Material mentioned by name on the Fusion Monster Card, but the other material(s) must be correct"
        getStrings()[538] = "You can substitute this card for any 1 Fusion Material Monster. When you do this, the other Fusion Material Monster(s) must be the correct one(s)"
        getStrings()[539] = "You can substitute this card for any 1 Fusion Material Monster. When you do this, the other Fusion Material Monster(s) must be the correct one(s)"
        // Slots 540 to 555 again pair ritual monsters with their spells in adjacent slots,
        // skipping 550 and 551.
        getStrings()[540] = "You can Ritual Summon this card with \"Oath of the Whale Fortress\""
        getStrings()[541] = "This card is used to Ritual Summon \"Fortress Whale\". You must also Tribute monsters in your hand or field whose total Levels add up to 7 or more"
        getStrings()[542] = "You can Ritual Summon this card with \"Black Luster Ritual\""
        getStrings()[543] = "This card is used for the Ritual Summon of \"Black Luster Soldier\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more"
        getStrings()[544] = "This monster can only be Ritual Summoned with the Ritual Spell Card \"The Prayer of Novox\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute"
        getStrings()[545] = "This card is used to Ritual Summon \"Skull Guardian\". You must also offer monsters whose total Level Stars equal 7 or more as a Tribute from the field or your hand."
        getStrings()[546] = "You can Ritual Summon this card with \"Curse of the Masked Beast\""
        getStrings()[547] = "This card is used for the Ritual Summon of \"The Masked Beast\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more"
        getStrings()[548] = "This monster can only be Summoned by Ritual Summoning with the Ritual Spell Card \"Oath of the Garma Sword\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute"
        getStrings()[549] = "This card is used in the Ritual Summon of \"Garma Sword\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute"
        getStrings()[552] = "You can Ritual Summon this card with \"Revival of Dokurorider\""
        getStrings()[553] = "This card is used for the Ritual Summon of \"Dokurorider\". You must also Tribute monsters in your hand or field whose total Levels are 6 or more"
        getStrings()[554] = "This monster can only be Summoned by Ritual Summoning with the Ritual Spell Card \"Resurrection of Chakra\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute"
        getStrings()[555] = "This card is used in the Ritual Summon of \"Chakra\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute"
        // Ids 556 and 557 before this write, and 560 to 563 after slot 559, keep 'Without effect'.
        getStrings()[558] = "Increase your Life Points by 1000 points"
        getStrings()[559] = "Add all cards in your hand to your Deck and shuffle it. Then draw the same number of cards that you added to your Deck"
        getStrings()[564] = "If this card attacks, it is changed to Defense Position at the end of the Battle Phase. You cannot change this battle position until the end of your next turn"
        getStrings()[565] = "You can conduct 2 Normal Summons/Sets this turn, not just 1"
        getStrings()[566] = "Change the battle positions of all face-up monsters on the field"
        // The flat or percentage choice for slot 567 is written as one-line ifs; bonusMode 0
        // stores the 500-point text.
        if ((duel as BrivoLor).bonusMode == 0) getStrings()[567] = "Increase the DEF of all Defense Position monsters by 500 points"
        // bonusMode 1 stores the 40% text, and any other value skips both lines, leaving 567 at
        // 'Without effect'.
        if ((duel as BrivoLor).bonusMode == 1) getStrings()[567] = "Increase the DEF of all Defense Position monsters by 40%"
        getStrings()[568] = "Discard 1 card from your hand. Decrease the ATK and DEF of all monsters on your opponent's side of the field by 500 points until the end of the turn this card is activated"
        getStrings()[569] = "Inflict 100 damage to your opponent for each card in their Graveyard"
        // Ids 570 and 571 before this slot, and 573 to 577 after it, are unwritten.
        getStrings()[572] = "Special Summon 4 \"Sheep Tokens\" (Beast/EARTH/Level 1/ATK 0/DEF 0) in Defense Position. They cannot be Tributed for a Tribute Summon. You cannot Summon other monsters the turn you activate this card (but you can Normal Set)"
        getStrings()[578] = "\"Feral Imp\" + \"Snakeyashi\""
        getStrings()[580] = "During damage calculation, if your opponent's monster attacks (Quick Effect): You can discard this card; you take no battle damage from that battle"
        getStrings()[581] = "Tribute 1 face-up \"Kuriboh\"; Special Summon as many \"Kuriboh Tokens\" (Fiend/DARK/Level 1/ATK 300/DEF 200) as possible, in Defense Position. They cannot be Tributed for a Tribute Summon"
        getStrings()[587] = "Discard 1 card; for the rest of this turn, reduce the Levels of all monsters in your hand by 2 (even after they are Summoned)."
        // Slots 588 and 589 differ in the position of the summoned monster, attack or defense.
        getStrings()[588] = "Activate this card by targeting 1 Normal Monster in your Graveyard; Special Summon that target in face-up Attack Position. When this card leaves the field, destroy that monster. When that monster leaves the field, destroy this card."
        getStrings()[589] = "Activate this card by targeting 1 Normal Monster in your Graveyard; Special Summon it in Defense Position. When this card leaves the field, destroy that monster. When that monster is destroyed, destroy this card."
        getStrings()[591] = "'The Snake Hair' + 'Blackland Fire Dragom'"
        getStrings()[592] = "Add 1 'Polymerization' from your Deck to your hand"
        getStrings()[596] = "This card can only be activated during your Main Phase when 'People Running About', 'Oppressed People', and 'United Resistance' are face-up on your side of the field. Send all cards in your opponent's hand to the Graveyard and destroy all cards your opponent controls on the field"
        getStrings()[597] = "FLIP: Target 1 Trap Card on the field; destroy that target. (If the target is Set, reveal it, and destroy it if it is a Trap Card. Otherwise, return it to its original position)"
        getStrings()[598] = "During your opponent's next turn after you activate this card, your opponent cannot change the battle positions of monsters, except with a card effect"
        getStrings()[599] = "Until the End Phase, all effects that add or subtract ATK or DEF are reversed. (Additions now subtract, and subtractions now add, instead. Multiplications and divisions, including halving/doubling, are not affected)"
        getStrings()[604] = "Flip: Target 1 card in your Graveyard; shuffle that target into the Deck"
        getStrings()[605] = "When this card is destroyed by battle and sent to the Graveyard: Inflict 500 damage to your opponent, then you can Special Summon any number of \"Giant Germs\" from your Deck in face-up Attack Position"
        getStrings()[606] = "If this card is destroyed by battle and sent to the GY: Gain 1000 LP, then you can Special Summon any number of \"Nimble Momonga\" from your Deck in face-down Defense Position"
        getStrings()[607] = "Flip: Reveal all face-down cards on the field (Flip Effects are not activated), then return them to their original positions"
        // Slots 608 and 609 are a ritual spell and ritual monster pair.
        getStrings()[608] = "This card is used to Ritual Summon \"Hungry Burger\". You must also Tribute monsters from your hand or field whose total Levels equal 6 or more"
        getStrings()[609] = "You can Ritual Summon this card with \"Hamburger Recipe\""
        getStrings()[610] = "When your opponent activates \"Harpie's Feather Duster\": Negate its effect, and if you do, destroy all Spells and Traps your opponent controls"
        getStrings()[611] = "Activate only when your opponent activates a Spell, Trap, or Effect Monster's effect that would destroy a Trap Card(s) you control. Destroy this card instead. (If the cards that would have been destroyed are face-down, you can look at them to confirm.)"
        getStrings()[612] = "Gains 300 ATK/DEF for each \"Harpie Lady\" on the field"
        getStrings()[615] = "You can only activate this card when \"Pot of Greed\" is activated. Negate the effect of the \"Pot of Greed\" and draw 1 card from your Deck"
        getStrings()[617] = "Decrease the ATK and DEF of this card by 400 points for each card in your hand"
        getStrings()[618] = "If this monster is Normal Summoned, destroy this card. If your opponent controls any monster, decrease the ATK of this card by 200 points for each monster on your opponent's side of the field"
        getStrings()[619] = "If this card is Normal Summoned, destroy this card. If your opponent controls 1 or more monsters, decrease the ATK of this card by 1000 points"
        // Slots 620 and 621 differ only in ATK against DEF.
        getStrings()[620] = "If the ATK of a monster summoned by your opponent (excluding Special Summon) is 500 points or less, the monster is destroyed"
        getStrings()[621] = "If the DEF of a monster summoned by your opponent (excluding Special Summon) is 500 points or less, the monster is destroyed"
        getStrings()[626] = "Increase your Life Points by 800 points"
        getStrings()[627] = "Gain 400 Life Points"
        getStrings()[628] = "Decrease your opponent's Life Points by 300 points"
        // Ids 629 to 637 are unwritten before this slot.
        getStrings()[638] = "If your opponent's Life Points are higher than 3000: Inflict 1000 damage to your opponent"
        getStrings()[639] = "Inflict 1000 points of damage to your opponent's Life Points and 500 points of damage to your Life Points"
        getStrings()[640] = "If this is the only card in your hand, you can Normal Summon it without Tributing"
        getStrings()[641] = "If your opponent controls at least 2 more monsters than you do, you can Special Summon this card (from your hand)"
        getStrings()[642] = "This monster may attack your opponent's Life Points directly"
        getStrings()[646] = "This monster may attack your opponent's Life Points directly"
        getStrings()[648] = "This monster may attack your opponent's Life Points directly"
        getStrings()[649] = "This monster may attack your opponent's Life Points directly"
        // Slots 650 to 652 are consecutive, and 653 is skipped.
        getStrings()[650] = "During the Main Phase: Special Summon this card as a Normal Monster (Reptile/EARTH/Level 4/ATK 1600/DEF 1800). (This card is also still a Trap)"
        getStrings()[651] = "Special Summon 1 Level 2 or lower Plant-Type monster from your hand"
        getStrings()[652] = "Special Summon 1 Level 5 or higher Normal Monster from your hand"
        getStrings()[654] = "Discard 1 Level 8 monster; draw 2 cards"
        getStrings()[655] = "Tribute 1 monster; make your opponent Tribute 1 monster (for no effect)"
        getStrings()[656] = "Requires 3 Tributes to Normal Summon (cannot be Normal Set). This card's Normal Summon cannot be negated. When Normal Summoned, cards and effects cannot be activated. Neither player can target this card with card effects. Once per turn, during the End Phase, if this card was Special Summoned: Send it to the GY. You can Tribute 2 monsters; destroy all monsters your opponent controls. This card cannot declare an attack the turn this effect is activated"
        getStrings()[657] = "Requires 3 Tributes to Normal Summon (cannot be Normal Set). This card's Normal Summon cannot be negated. When Normal Summoned, cards and effects cannot be activated. Once per turn, during the End Phase, if this card was Special Summoned: Send it to the GY. Gains 1000 ATK/DEF for each card in your hand. If a monster(s) is Normal or Special Summoned to your opponent's field in Attack Position: That monster(s) loses 2000 ATK, then if its ATK has been reduced to 0 as a result, destroy it"
        getStrings()[658] = "Cannot be Special Summoned. Requires 3 Tributes to Normal Summon (cannot be Normal Set). This card's Normal Summon cannot be negated. When Normal Summoned, other cards and effects cannot be activated. When this card is Normal Summoned: You can pay LP so that you only have 100 left; this card gains ATK/DEF equal to the amount of LP paid. You can pay 1000 LP, then target 1 monster on the field; destroy that target"
        // Ids 659 to 664 are unwritten before this slot.
        getStrings()[665] = "This card is changed to Defense Position when it is Normal Summoned or Flip Summoned successfully. This card can attack while it is in Defense Position. If this card attacks while in Defense Position, apply the ATK of this card for damage calculation"
        getStrings()[666] = "When your opponent activates a Trap Card during the Battle Phase: Negate the activation, and if you do, destroy it"
        getStrings()[667] = "The hand size limit of each player becomes 3"
        getStrings()[668] = "There is no limit to the hand size for each player"
        getStrings()[669] = "Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by banishing 1 EARTH monster from your GY. Gains 300 ATK during your opponent's Battle Phase only"
        getStrings()[670] = "Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by banishing 1 FIRE monster from your GY. Gains 300 ATK during your Battle Phase only"
        getStrings()[671] = "This card cannot be Normal Summoned or Normal Set. This card can only be Special Summoned by removing from play 1 WIND monster in your Graveyard. During your opponent's End Phase, you can select 1 face-up monster your opponent controls, and change its battle position"
        getStrings()[672] = "Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by banishing 1 WATER monster from your GY. Once per turn, during your opponent's Standby Phase: You can target 1 face-up monster your opponent controls; change that target's battle position, and if you do, it cannot change its battle position for the rest of this turn"
        getStrings()[673] = "This card cannot be Normal Summoned or Set. This card can only be Special Summoned by removing from play 2 LIGHT monsters in your Graveyard. All monsters your opponent controls lose 300 ATK during their Battle Phase only"
        getStrings()[674] = "Neither player can target Dragon monsters on the field with card effects."
        getStrings()[675] = "Special Summon up to 2 Dragon monsters from your hand. 'Lord of D.' must be on the field to activate and to resolve this effect"
        // Id 676 is skipped before 677.
        getStrings()[677] = "Once per turn, during your Standby Phase: This card gains 700 ATK"
        getStrings()[678] = "This card requires a cost of 1000 of your own Life Points to attack"
        getStrings()[679] = "Pay 500 Life Points. Negate the activation of a Trap Card and return it to its original position"
        getStrings()[680] = "When a Trap is activated: Negate the activation, and if you do, shuffle that card into the Deck"
        getStrings()[681] = "Both players must Set Spell Cards before activating them, and cannot activate them until their next turn after Setting them"
        getStrings()[682] = "Activate this card by targeting 1 monster your opponent controls; it cannot attack or change its battle position. When it leaves the field, destroy this card. Once per turn, during your Standby Phase: Inflict 500 damage to your opponent. That monster must be on the field to activate and to resolve this effect"
        getStrings()[683] = "When this card declares an attack: Toss a coin and call it. If you call it wrong, lose half your LP"
        getStrings()[684] = "This card cannot declare an attack unless you Tribute 1 monster"
        // Slots 686 to 688 repeat one text three times.
        getStrings()[686] = "Once while face-up on the field, during damage calculation in your opponent's turn, if this card is being attacked (Quick Effect): You can target the attacking monster; make that target's ATK 0 during damage calculation only"
        getStrings()[687] = "Once while face-up on the field, during damage calculation in your opponent's turn, if this card is being attacked (Quick Effect): You can target the attacking monster; make that target's ATK 0 during damage calculation only"
        getStrings()[688] = "Once while face-up on the field, during damage calculation in your opponent's turn, if this card is being attacked (Quick Effect): You can target the attacking monster; make that target's ATK 0 during damage calculation only"
        getStrings()[689] = "Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by Tributing 1 'Sanga of the Thunder', 'Kazejin', and 'Suijin'"
        getStrings()[694] = "This card cannot be Normal Summoned or Set"
        // Slots 695 and 696 differ in count: up to 2 against up to 3 monsters.
        getStrings()[695] = "FLIP: You can target up to 2 monsters on the field; return those targets to the hand"
        getStrings()[696] = "FLIP: You can return up to 3 monsters on the field to the owner's hand"
        getStrings()[697] = "If this card is attacked by a monster, after damage calculation: Return that monster to the hand"
        getStrings()[699] = "Once per turn, you can either: Target 1 X-Head Cannon you control; equip this card to that target, OR: Unequip this card and Special Summon it. A monster equipped with this card gains 400 ATK/DEF, also if the equipped monster would be destroyed by battle or card effect, destroy this card instead"
        getStrings()[700] = "Once per turn, you can either: Target 1 X-Head Cannon or Y-Dragon Head you control; equip this card to that target, OR: Unequip this card and Special Summon it. A monster equipped with this card gains 600 ATK/DEF, also if the equipped monster would be destroyed by battle or card effect, destroy this card instead"
        getStrings()[701] = "Trap Cards, and their effects on the field, cannot be activated. Negate all Trap effects on the field"
        getStrings()[702] = "Spell Cards, and their effects on the field, cannot be activated. Negate all Spell effects on the field"
        // Ids 703 to 706 are unwritten before this slot.
        getStrings()[707] = "Special Summon this card in Defense Position as an Effect Monster (Aqua/WATER/Level 10/ATK 0/DEF 3000). (This card is also still a Trap.) If Summoned this way, this card cannot attack"
        // Slot 708 names the three gadgets that 709 to 711 each add to the hand.
        getStrings()[708] = "Special Summon this card in Defense Position as an Effect Monster (Machine-Type/EARTH/Level 4/ATK 0/DEF 2000). (This card is also still a Trap Card.) While you control 'Green Gadget', 'Red Gadget', and 'Yellow Gadget', this card gains 3000 ATK"
        getStrings()[709] = "When this card is Normal or Special Summoned: You can add 1 'Red Gadget' from your Deck to your hand"
        getStrings()[710] = "When this card is Normal or Special Summoned: You can add 1 'Yellow Gadget' from your Deck to your hand"
        getStrings()[711] = "When this card is Normal or Special Summoned: You can add 1 'Green Gadget' from your Deck to your hand"
        getStrings()[712] = "Gains 500 ATK for each Dragon monster your opponent controls or is in their GY"
        getStrings()[713] = "Add 1 'Buster Blader' from your Deck or GY to your hand"
        // Ids 714 and 715 before this slot, and 717 to 719 after it, are unwritten.
        getStrings()[716] = "When this card is Normal Summoned while you control 'Queen's Knight': You can Special Summon 1 'Jack's Knight' from your Deck"
        getStrings()[720] = "If this card is sent from the field to the GY: Add 1 monster with 1500 or less ATK from your Deck to your hand"
        getStrings()[721] = "If this card is sent from the field to the GY: Add 1 monster with 1500 or less DEF from your Deck to your hand"
        getStrings()[722] = "When this card is sent to the Graveyard, increase your Life Points by 1000 points"
        // Slot 723 is the last write, and the table above 723 is left at 'Without effect'.
        getStrings()[723] = "When this card is sent to the Graveyard, increase your opponent's Life Points by 1000 points"

        // Returns the slot read through getStrings. An index outside the array throws only after
        // the whole table has been rewritten in English.
        return getStrings()[index]
    }

    /**
     * Portuguese counterpart that fills the table with 'Sem efeito'. Unlike getEffectText and
     * getEffectText2, its mode checks read counterU of the BrivoLor in duel, not bonusMode. With
     * counterU 0 it stores flat texts, with 1 percentage texts, and with anything else slots 45 to
     * 50, 400 to 406 and 567 keep the filler.
     */
    fun getDescription(index: Int): String {
        // Kotlin's Array.fill over the whole array does what Arrays.fill does in the other two
        // methods. It clears any Spanish or English text left by an earlier call, so unwritten
        // slots return 'Sem efeito'.
        getStrings().fill("Sem efeito")
        // Writes go straight to fixed indices and the table is sparse. The highest index written
        // is 723, so whatever getStrings() returns must hold at least 724 entries, or that write
        // throws. The value returned at the end is read through getStrings() again, so these writes
        // only take effect if every call hands back the same table.
        getStrings()[2] = "Manipulador de Chamas + Masaki, o Espadachim Lendário"
        // Ids 3 to 13 are skipped here as in the other languages, so getDescription(5) returns
        // 'Sem efeito'.
        getStrings()[14] = "Ovo de Monstro + Alma de Hinotama"
        // Ids 15 to 17, 19, 20 and 22 to 27 are unwritten around the low fusion pairs.
        getStrings()[18] = "Grama de Fogo + Pequeno Dragão"
        getStrings()[21] = "Petit Angel + Oveja Mística nº 2"
        getStrings()[28] = "Servo Caveira + Dissolvedor de Pedra"
        // Slots 39 to 43 are the +300 single-type texts, and 29 to 38 before them are unwritten.
        getStrings()[39] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Guerreiro."
        getStrings()[40] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Besta."
        getStrings()[41] = "Aumenta em 300 o ATK E DEF de um monstro tipo Zumbi."
        getStrings()[42] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Mago."
        getStrings()[43] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Água."
        // Last write before the first counterU check.
        getStrings()[44] = "Todos os monstros do tipo dragão passam para uma posição de defesa e permanecem nesta posição enquanto a carta é ativada."
        // The mode selects between flat-point and percentage bonus texts
        if ((duel as BrivoLor).counterU == 0){
            // With counterU 0, slots 45 to 50 get the flat 200-point texts, so getDescription(45)
            // returns the Inseto, Besta, Grama and Besta Guerreira text with 200 pontos.
            getStrings()[45] = "Aumenta o ATK e DEF dos monstros do tipo Inseto, Besta, Grama e Besta Guerreira em 200 pontos."
            getStrings()[46] = "Aumenta o ATK e DEF dos monstros do tipo Dinossauro, Zumbi e Pedra em 200 pontos."
            getStrings()[47] = "Aumenta o ATK e DEF dos monstros do tipo Dragão, Besta Alada e Trovão em 200 pontos."
            getStrings()[48] = "Aumenta o ATK e DEF de monstros do tipo Guerreiro e Fera Guerreira em 200 pontos."
            getStrings()[49] = "Aumenta o ATK e DEF dos monstros do tipo Peixe, Serpente Marinha, Trovão e Água em 200 pontos, mas diminui o ATK e DEF em 200 pontos dos monstros do tipo Máquina e Pyro."
            getStrings()[50] = "Aumenta o ATK e DEF dos monstros do tipo Demônio e Feiticeiro em 200 pontos, mas diminui o ATK e DEF dos monstros do tipo Fada em 200 pontos."
        }
        // counterU is read again for this check, and 1 selects the 25% texts. If counterU changes
        // between this read and the previous one, both blocks may run, with the later one
        // overwriting, or neither may run.
        if ((duel as BrivoLor).counterU == 1) {
            getStrings()[45] = "Aumenta o ATK e DEF dos monstros do tipo Inseto, Besta, Grama e Besta Guerreira em 25%."
            getStrings()[46] = "Aumenta o ATK e DEF dos monstros do tipo Dinossauro, Zumbi e Pedra em 25%."
            getStrings()[47] = "Aumenta o ATK e DEF dos monstros do tipo Dragão, Besta Alada e Trovão em 25%."
            getStrings()[48] = "Aumenta o ATK e DEF de monstros do tipo Guerreiro e Fera Guerreira em 25%."
            getStrings()[49] = "Aumenta o ATK e DEF dos monstros do tipo Peixe, Serpente Marinha, Trovão e Água em 25%, mas diminui o ATK e DEF em 25% dos monstros do tipo Máquina e Pyro."
            getStrings()[50] = "Aumenta o ATK e DEF dos monstros do tipo Demônio e Feiticeiro em 25%, mas diminui o ATK e DEF dos monstros do tipo Fada em 25%."
        }
        // Unconditional writes resume at 51 and continue in ascending id order up to 399.
        getStrings()[51] = "Destrua todos os monstros no campo."
        getStrings()[52] = "Destrua todos os monstros do campo do seu oponente."
        // The amounts in 53 to 55, 98 and 99 are text only.
        getStrings()[53] = "Aumente seus pontos vitais em 500."
        getStrings()[54] = "Diminua em 200 pontos vitais do seu oponente."
        getStrings()[55] = "Diminua em 500 pontos vitais do seu oponente."
        getStrings()[56] = "Destrua um monstro com a face para cima, aquele com o menor ATK do seu oponente."
        getStrings()[57] = "Destrua o monstro invocado do seu oponente com ATK 1000 ou mais."
        getStrings()[58] = "Funda 2 ou mais monstros de material de fusão para formar um novo monstro de fusão."
        getStrings()[59] = "Destrua 1 carta armadilha virada para cima no campo."
        getStrings()[60] = "Selecione 2 dos seus monstros e 1 do seu oponente e destrua-os."
        // Slot 66 is a fusion pair here too; ids 61 to 65 and 67 to 69 return 'Sem efeito'.
        getStrings()[66] = "M-Guerreiro N°1 + M-Guerreiro N°2"
        getStrings()[70] = "Virar: Destrua 1 carta de armadilha no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma armadilha, destrua-a, caso contrário, vire-a com a face para baixo."
        // Ids 71 to 84 are unwritten before slot 85.
        getStrings()[85] = "Armada + Dragão Escudo de Um Olho"
        getStrings()[87] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Demônio."
        getStrings()[88] = "Aumenta em 300 o ATK E DEF de um monstro tipo Inseto."
        getStrings()[89] = "Aumenta o ATK E DEF de um monstro do tipo Grama em 300."
        getStrings()[90] = "Aumenta o ATK E DEF em 300 de um monstro tipo Fada."
        getStrings()[91] = "Aumenta em 300 o ATK E DEF de um monstro tipo Dragão."
        getStrings()[92] = "Aumenta o ATK E DEF de um monstro do tipo Thunder em 300."
        getStrings()[93] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Besta Guerreira."
        getStrings()[94] = "Selecione 1 dos monstros do seu oponente e coloque-o em posição de ataque e vire-o com a face para cima se estiver com a face para baixo."
        getStrings()[95] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Máquina."
        getStrings()[96] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Dinossauro."
        getStrings()[97] = "Aumenta o ATK E DEF de um monstro do tipo Besta Alada em 300."
        getStrings()[98] = "Aumente seus pontos vitais em 600."
        getStrings()[99] = "Diminua em 600 pontos vitais do seu oponente."
        // Slot 100 is followed by 101 and then by the unwritten 102 to 104.
        getStrings()[100] = "Todos os monstros com a face para baixo do seu oponente são virados para cima. Este card permanece no campo por 3 turnos do seu oponente e enquanto permanecer no campo, os monstros do seu oponente não podem atacar."
        getStrings()[101] = "Ogro de Aço No. 1 + Dragão Menor"
        getStrings()[105] = "Virar: Escolha e destrua 1 carta mágica no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma carta mágica, destrua-a, caso contrário, vire-a com a face para baixo."
        getStrings()[106] = "Presa de Prata + Espinhos do Mundo Sombrio"
        getStrings()[107] = "Virar:Destrua 1 monstro no campo."
        // Id 108 is unwritten in this language, as in the other two.
        getStrings()[109] = "Turno: Devolva 1 monstro do campo para a mão de seu dono."
        getStrings()[117] = "Selecione 1 monstro do seu cemitério ou do cemitério do seu oponente e coloque-o sob seu controle no seu campo com a face voltada para cima em posição de ataque ou defesa."
        getStrings()[118] = "Compre 2 cartas do seu baralho."
        getStrings()[123] = "O jogador que tiver esta carta na mão junto com a Perna Esquerda, Perna Direita, Braço Esquerdo e Braço Direito do Proibido vence instantaneamente o duelo."
        getStrings()[124] = "Gaia, o cavaleiro feroz + maldição do dragão"
        // Ids 125 to 130 are unwritten before this slot, and 132 to 137 after it.
        getStrings()[131] = "Um monstro Água equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        getStrings()[138] = "Kuwagata @ + Besouro Hércules"
        getStrings()[139] = "Compre 1 carta do seu baralho."
        // Ids 140 to 148 are unwritten before this slot.
        getStrings()[149] = "Aumenta o ATK desta carta em 100 pontos para cada monstro tipo máquina virado para cima no campo"
        getStrings()[150] = "Descarte 1 carta da sua mão. Negue a ativação de uma carta mágica e destrua-a."
        getStrings()[151] = "Pague 1000 pontos de vida. Negue a ativação de uma carta armadilha e destrua-a"
        getStrings()[154] = "Um monstro do tipo máquina equipado com esta carta aumenta seu ATK ou DEF em 700 pontos. Você não pode alterar sua escolha enquanto esta carta permanecer virada para cima no campo."
        getStrings()[158] = "Um monstro Vento equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        getStrings()[159] = "Um monstro de Luz equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        getStrings()[160] = "Um monstro de Fogo equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        getStrings()[167] = "Você pode ativar um dos seguintes efeitos:1_Aumentar o ATK de todos os monstros no seu lado do campo em 200 pontos até o final do turno em que você ativou esta carta.2_Aumentar a DEF de todos os monstros no seu lado do campo em 500 pontos até o final do turno em que você ativou esta carta."
        getStrings()[168] = "Aumenta a DEF de um monstro com a face para cima no campo em 700 pontos até o final do turno em que esta carta for ativada."
        getStrings()[169] = "Aumenta o ATK de um monstro com a face para cima no campo em 700 pontos até o final do turno em que esta carta for ativada."
        getStrings()[170] = "Diminua em 500 pontos a DEF de um monstro com a face para cima no campo até o final do turno em que esta carta for ativada."
        getStrings()[171] = "Selecione um monstro com a face para cima no campo. Aumente o ATK do monstro selecionado em 100 pontos para cada monstro em seu cemitério até o final do turno em que este card for ativado."
        getStrings()[172] = "Diminua em 700 pontos o ATK de um monstro atacante do seu oponente até o final do turno em que esta carta for ativada."
        // Ids 173 to 179 are unwritten before 180.
        getStrings()[180] = "Quando seu oponente ativa 'Dark Hole' os monstros do seu lado do campo não são destruídos."
        getStrings()[181] = "Quando seu oponente ativa 'Raigeki' todos os monstros do seu oponente são destruídos em vez dos seus."
        getStrings()[182] = "Você pode ativar esta carta quando seu oponente ativar 'Monster Reborn'. Ela nega o efeito de 'Monster Reborn'."
        getStrings()[183] = "Devolva todas as cartas de magia e armadilha para as mãos de seus respectivos donos"
        getStrings()[184] = "Destrua uma carta mágica ou armadilha no campo"
        getStrings()[185] = "Quando este card destrói um monstro como resultado de uma batalha, você ganha pontos de vida em uma quantidade igual ao ATK do monstro destruído."
        getStrings()[188] = "Um monstro das Trevas equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        getStrings()[195] = "Selecione um monstro sob o controle do seu oponente. Ele não pode atacar ou mudar sua posição de batalha. Se o monstro for destruído, destrua este card."
        getStrings()[196] = "Você pode ativar este card durante a Fase de Batalha do oponente. Pegue 2 cards que não sejam de monstro do seu Deck e selecione 1 dos seus cards de monstro no seu campo, depois embaralhe seu Deck. Embaralhe os 3 cards selecionados e coloque-os coloque-os no campo com a face voltada para baixo em posição de defesa. Os 2 cards selecionados do seu Deck são tratados como cards de monstro (ATK 0/DEF 0) e são destruídos no final da Fase de Batalha."
        getStrings()[197] = "Negue o ataque de um monstro do oponente e cause dano ao seu oponente em uma quantidade igual ao ATK do monstro"
        getStrings()[198] = "Você só pode ativar este card quando um monstro do oponente declarar um ataque. Destrua todos os monstros em posição de ataque no campo do oponente."
        getStrings()[202] = "Quando os monstros do seu oponente atacarem, aumente seus pontos de vida em uma quantidade igual ao ATK do monstro."
        getStrings()[205] = "Aumenta o ATK deste monstro em 300 pontos para cada 'Dark Magician' ou 'Black Chaos Dark Magician' no cemitério"
        getStrings()[206] = "Aumenta a DEF de um monstro com a face para cima no campo em 500 pontos até o final do turno em que esta carta for ativada."
        getStrings()[207] = "Aumenta o ATK de um monstro com a face para cima no campo em 500 pontos até o final do turno em que esta carta for ativada."
        getStrings()[214] = "Um monstro da Terra equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        // Ids 215 to 217 before this slot, and 219 to 221 after it, are unwritten.
        getStrings()[218] = "Rei Rex de Duas Cabeças + Dragão Rastejante #2"
        getStrings()[222] = "Trakodon + Víbora Flamejante"
        getStrings()[229] = "Guardião do Labirinto + Protetor do trono"
        getStrings()[242] = "Boi de Batalha + Cavaleiro Místico"
        // Slots 253 to 259 are consecutive.
        getStrings()[253] = "Um Monstro de Fogo equipado com esta carta ganha 700 pontos de ATK"
        getStrings()[254] = "Um Monstro do tipo Inscet equipado com esta carta ganha 700 pontos de ATK"
        getStrings()[255] = "Durante sua Fase de Batalha seus monstros ganham 200 pontos de ATK"
        getStrings()[256] = "Aumenta a DEF dos monstros do seu lado do campo em 300 pontos"
        getStrings()[257] = "Enquanto esta carta permanecer virada para cima no campo, seu oponente deve revelar sua mão. Seu oponente aumenta seus pontos de vida em 1000 pontos em cada uma de suas Standby Phases se ele tiver uma carta mágica em sua mão."
        getStrings()[258] = "Você ganha 500 pontos vitais toda vez que compra uma(s) carta(s)."
        getStrings()[259] = "Você pode ativar esta carta quando seu oponente tiver 3000 pontos de vida ou menos. Inflija 500 pontos de dano aos pontos de vida do oponente em cada uma de suas Fases de Apoio."
        // Slot 263 repeats slot 70's text in this language as well.
        getStrings()[263] = "Virar: Destrua 1 carta de armadilha no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma armadilha, destrua-a, caso contrário, vire-a com a face para baixo."
        getStrings()[266] = "Diminua em 500 os pontos de vida do seu oponente para cada monstro que seu oponente tiver no campo."
        getStrings()[275] = "Turnover:Ambos os jogadores descartam todas as cartas de suas mãos. Depois disso, ambos os jogadores compram 5 cartas de seus respectivos Decks."
        getStrings()[276] = "Diminua em 800 pontos vitais do seu oponente."
        getStrings()[277] = "Escolha e destrua 1 carta mágica no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma carta mágica, destrua-a, caso contrário, vire-a com a face para baixo."
        getStrings()[278] = "Destrua todas as cartas mágicas e armadilhas no campo"
        getStrings()[279] = "Destrua todas as cartas mágicas e armadilhas sob o controle do oponente"
        getStrings()[281] = "Servo Caveira + Guerreiro de Batalha"
        // Ids 282 to 291 are unwritten before this slot.
        getStrings()[292] = "Selecione um monstro com a face para cima no campo; O ATK original do monstro é reduzido pela metade até o final do turno."
        getStrings()[295] = "Selecione um monstro do oponente e coloque-o em posição de defesa"
        getStrings()[307] = "Takuhee + Templo da Caveira"
        getStrings()[309] = "Urso Panda Francês + Ryu-Kishin"
        // Ids 336 to 363 are unwritten after this slot.
        getStrings()[335] = "Selecione um monstro sob o controle do seu oponente. Ele não pode atacar ou mudar sua posição de batalha. Ele também diminui seu ATK em 700 pontos. Se o monstro for destruído, destrua este card."
        getStrings()[364] = "Um monstro equipado com este card aumenta seu ATK E DEF em 500 pontos. Quando este card é enviado para o cemitério, ele retorna para o topo do seu deck."
        getStrings()[365] = "Aumenta o ATK e DEF desta carta em 300 pontos para cada carta na sua mão"
        getStrings()[366] = "Um monstro equipado com este card aumenta seu ATK E DEF em 700 pontos. Quando este card é enviado do campo para o cemitério, ele retorna para o topo do seu deck."
        getStrings()[368] = "Dragão Negro de Olhos Vermelhos + Dragão Meteoro"
        getStrings()[369] = "Quando houver 3 cartas '7' viradas para cima no seu campo, compre 3 cartas do seu baralho e destrua todas as cartas '7'. Quando for enviado do campo para o cemitério, aumenta seu pontos vitais em 700 pontos."
        getStrings()[371] = "Cada jogador deve descartar toda a sua mão e comprar o mesmo número de cartas que tinha."
        getStrings()[372] = "Duplique o ATK de todos os monstros do tipo Máquina com a face para cima no seu lado do campo até o final do turno. Durante o final do turno, destrua os monstros afetados por este efeito."
        getStrings()[373] = "Se você controlar um 'Dragão Branco de Olhos Azuis': destrua todos os monstros que seu oponente controla. 'Dragão Branco de Olhos Azuis' não pode atacar no turno em que você ativar este card."
        // Slots 374 and 375 share one text, so getDescription returns equal strings for both.
        getStrings()[374] = "Quando este card for enviado da sua mão ou deck para o Cemitério pelo efeito de um card do oponente: Invoque este card por Invocação-Especial."
        getStrings()[375] = "Quando este card for enviado da sua mão ou deck para o Cemitério pelo efeito de um card do oponente: Invoque este card por Invocação-Especial."
        getStrings()[376] = "Aumente o ATK deste Monstro em 100 pontos para cada monstro em seu cemitério."
        getStrings()[377] = "Descarte até 3 cards de monstro da sua mão para o cemitério."
        getStrings()[378] = "Quando exatamente 1 monstro for destruído em batalha e enviado para o Cemitério: Invoque esse monstro por Invocação-Especial no mesmo lado do campo em que ele estava, na mesma posição de batalha que estava quando foi destruído."
        getStrings()[381] = "Crânio Invocado + Dragão Negro de Olhos Vermelhos"
        // Slots 384 to 394 are consecutive.
        getStrings()[384] = "Enquanto este card estiver no campo: qualquer jogador pode Invocar um Monstro de Fusão por Invocação-Fusão sem usar 'Polimerização', mas Monstros Materiais de Fusão são banidos em vez de serem enviados para o Cemitério."
        getStrings()[385] = "Esta carta ganha 400 de ATK E DEF para cada carta em sua mão"
        getStrings()[386] = "Destrua todos os cards de Magia de Campo no campo. Diminua em 500 pontos os pontos de vida de cada jogador em sua Fase de Apoio."
        getStrings()[387] = "Ative 1 destes efeitos: 1_Aumente seus pontos de vida em 1200 pontos 2_Diminua os pontos de vida do seu oponente em 800 pontos"
        getStrings()[388] = "Destrua todos os monstros do tipo Peixe com a face para cima no campo"
        getStrings()[389] = "Destrua todos os monstros do tipo Pedra com a face para cima no campo"
        getStrings()[390] = "Destrua todos os monstros do tipo Inseto com a face para cima no campo"
        getStrings()[391] = "Destrua todos os monstros do tipo Máquina com a face para cima no campo"
        getStrings()[392] = "Destrua todos os monstros do tipo Demônio com a face para cima no campo"
        getStrings()[393] = "Destrua todos os monstros do tipo Guerreiro com a face para cima no campo"
        getStrings()[394] = "Destrua todos os monstros do tipo Feiticeiro com a face para cima no campo"
        getStrings()[397] = "Atacante Terrestre Bugroth + Sentinela dos Mares"
        getStrings()[398] = "Neste turno, você não sofre dano de batalha dos monstros do seu oponente. Neste turno, seus monstros não podem ser destruídos em batalha."
        // Slot 399 is the last write before the counterU check that covers 400 to 406.
        getStrings()[399] = "Se você controlar 'Dark Wizard': escolha 1 monstro que seu oponente controla; destrua o alvo."
        if ((duel as BrivoLor).counterU == 0) {
            // With counterU 0 these are the flat +500 ATK and -400 DEF texts, so
            // getDescription(401) returns the Vento version.
            getStrings()[400] = "Aumenta o ATK dos monstros da Terra em 500 pontos e diminui a DEF deles em 400 pontos"
            getStrings()[401] = "Aumenta o ATK dos monstros do Vento em 500 pontos e diminui sua DEF em 400 pontos"
            getStrings()[402] = "Aumenta o ATK dos monstros de Fogo em 500 pontos e diminui sua DEF em 400 pontos"
            getStrings()[403] = "Aumenta o ATK dos monstros de Água em 500 pontos e diminui sua DEF em 400 pontos"
            getStrings()[404] = "Aumenta o ATK dos monstros de Luz em 500 pontos e diminui sua DEF em 400 pontos"
            getStrings()[405] = "Aumenta o ATK dos monstros das Trevas em 500 pontos e diminui sua DEF em 400 pontos"
            getStrings()[406] = "O nome deste card é tratado como 'Umi' Reduz em 1 o nível dos monstros de Água nas mãos e campos de ambos os jogadores. Todos os monstros de Água ganham 200 pontos de ATK E DEF"
        }
        if ((duel as BrivoLor).counterU == 1) {
            // With counterU 1 these read 40% up and 35% down. With counterU 3 none of 400 to 406
            // is written, and each returns 'Sem efeito'.
            getStrings()[400] = "Aumenta o ATK dos monstros da Terra em 40% e diminui a DEF deles em 35%"
            getStrings()[401] = "Aumenta o ATK dos monstros do Vento em 40% e diminui sua DEF em 35%"
            getStrings()[402] = "Aumenta o ATK dos monstros de Fogo em 40% e diminui sua DEF em 35%"
            getStrings()[403] = "Aumenta o ATK dos monstros de Água em 40% e diminui sua DEF em 35%"
            getStrings()[404] = "Aumenta o ATK dos monstros de Luz em 40% e diminui sua DEF em 35%"
            getStrings()[405] = "Aumenta o ATK dos monstros das Trevas em 40% e diminui sua DEF em 35%"
            getStrings()[406] = "O nome deste card é tratado como 'Umi' Reduz em 1 o nível dos monstros de Água nas mãos e campos de ambos os jogadores. Todos os monstros de Água ganham 25% de ATK E DEF"
        }
        // Id 407 stays 'Sem efeito' in every mode.
        getStrings()[408] = "Selecione e controle um dos monstros do seu oponente até o final do seu turno"
        getStrings()[409] = "Compre 3 cartas e depois descarte 2 cartas"
        // Ids 410 to 421 are unwritten before this pair.
        getStrings()[422] = "Senhor da Lâmpada + Invasor de outra dimensão"
        getStrings()[424] = "Raimundos da espada vermelha + Fireyarou"
        getStrings()[426] = "Cabelo de Cobra + Dragão Zumbi"
        // Slots 431 to 455 run without gaps here, as in the Spanish and English tables.
        getStrings()[431] = "Uma vez por turno: Você pode jogar uma moeda e escolher Cara ou Coroa. Se acertar, destrua todos os monstros que seu oponente controla. Se errar, destrua tantos monstros que você controla quanto possível e, se isso acontecer, você sofre dano igual à metade do ATK total que aqueles monstros destruídos tinham enquanto estavam com a face para cima no campo"
        getStrings()[432] = "Mago do Tempo + Bebê Dragão"
        getStrings()[433] = "Role um dado de seis faces. Até o final deste turno, todos os monstros que você controla atualmente ganham ATK/DEF igual ao resultado x 100."
        getStrings()[434] = "Role um dado de seis faces. Até o final deste turno, todos os monstros que seu oponente controla atualmente perdem ATK/DEF igual ao resultado x 100."
        getStrings()[435] = "Este card é usado no Ritual de Invocação do 'Javelin Beetle' Você também deve oferecer monstros cujo Nível total seja 8 ou mais do seu campo ou mão como Tributo"
        getStrings()[436] = "Este card só pode ser Invocado com o Card de Magia de Ritual 'Pacto com o Besouro Javelin'"
        getStrings()[437] = "Este card é usado no Ritual Summon do 'Black Chaos Wizard' Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais"
        getStrings()[438] = "Você pode Invocar este card por Invocação-Ritual com 'Ritual de Magia Negra'"
        getStrings()[439] = "Se houver monstros com o mesmo nome no campo, aumente o ATK e DEF dos monstros com o mesmo nome em 500 pontos"
        getStrings()[440] = "Este card ganha 500 de ATK para cada 'Guardião da Batalha de Lava' que você controla"
        getStrings()[441] = "Aumente o ATK desta carta em 500 pontos para cada 'Guardião da Batalha do Pântano' virado para cima no seu campo"
        getStrings()[442] = "Este card tem 100 de ATK e DEF para cada monstro do Tipo Máquina no campo, exceto este card"
        getStrings()[443] = "Aumenta o ATK deste card em 500 pontos para cada monstro do Tipo Máquina no campo, exceto este card"
        // Slots 444 to 449 are mirrored attribute pairs, each raising what its neighbour lowers.
        getStrings()[444] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de TERRA em 500 pontos e diminua o ATK de todos os monstros de VENTO em 400 pontos"
        getStrings()[445] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de VENTO em 500 pontos e diminua o ATK de todos os monstros de TERRA em 400 pontos"
        getStrings()[446] = "Enquanto este card permanecer com a face para cima no campo, aumente o ATK de todos os monstros de LUZ em 500 pontos e diminua o ATK de todos os monstros de TREVAS em 400 pontos"
        // Slot 447 is the reverse of 446: Dark gains and Light loses.
        getStrings()[447] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros DARK em 500 pontos e diminua o ATK de todos os monstros LIGHT em 400 pontos"
        getStrings()[448] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de FOGO em 500 pontos e diminua o ATK de todos os monstros de ÁGUA em 400 pontos"
        getStrings()[449] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de ÁGUA em 500 pontos e diminua o ATK de todos os monstros de FOGO em 400 pontos"
        getStrings()[450] = "Ative este card escolhendo 1 monstro no seu Cemitério; Invoque o alvo por Invocação-Especial em Posição de Ataque. Quando este card deixar o campo, destrua esse monstro. Quando esse monstro for destruído, destrua este card"
        getStrings()[451] = "FLIP: Selecione 1 Magia em seu Cemitério; adicione o alvo à sua mão."
        getStrings()[452] = "FLIP: Selecione 1 Armadilha em seu Cemitério; adicione o alvo à sua mão."
        getStrings()[453] = "Esta carta pode realizar um segundo ataque durante cada Fase de Batalha."
        getStrings()[454] = "Quando o ATK de um monstro atacando esta carta for menor que a DEF desta carta, destrua o monstro atacante. O cálculo de dano se aplica normalmente."
        getStrings()[455] = "Grande Coala + Des Kanguro"
        getStrings()[458] = "Niwatori + Coroa Alada Azul"
        // Ids 460 to 479 are unwritten after this slot.
        getStrings()[459] = "Monstro equipado ganha 800 de ATK/DEF para cada monstro com a face para cima que você controla."
        getStrings()[480] = "Ocubeam + Mega Thunderball"
        getStrings()[481] = "Funcionária da Sonica + Linda Headhunter"
        // Ids 482 to 484 are unwritten before 485.
        getStrings()[485] = "Você pode descartar este card; adicione até 2 'Dragão do Trovão' do seu Deck para a sua mão"
        getStrings()[486] = "Dragão do Trovão + Dragão do Trovão"
        getStrings()[488] = "Destrua todos os monstros equipados com Cards de Magia de Equipamento"
        getStrings()[489] = "Quando o monstro do seu oponente atacar, negue o ataque e termine a Fase de Batalha do seu oponente"
        // Slots 491 to 493 differ mainly in the turn count: 2nd, 4th and 6th.
        getStrings()[491] = "Este monstro não pode ser Invocado por Invocação-Normal ou Set Summon. Este card só pode ser Invocado por Invocação-Especial oferecendo \"Petit Moth\" como Tributo no 2º turno após \"Petit Moth\" ter sido equipado com o \"Casulo Evolucionário\""
        getStrings()[492] = "Este card não pode ser Invocado por Invocação-Normal ou Set Summon. Este card só pode ser Invocado por Invocação-Especial oferecendo como Tributo \"Petit Moth\" no 4º de seu turno após \"Petit Moth \" ter sido equipado com o \"Petit Moth\" \"Casulo Evolutivo\""
        // This literal ends with a space, so getDescription(493) returns text with a trailing
        // space.
        getStrings()[493] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) oferecendo como Tributo 1 \"Petit Moth\" no seu 6º turno ou mais tarde após ele ter sido equipado com \"Casulo Evolucionário\" "
        getStrings()[494] = "Você pode escolher 1 \"Petit Moth\" que você controla; equipe este card em sua mão no alvo. Enquanto estiver equipado com este efeito, o ATK/DEF original desse \"Petit Moth\" se torna em o ATK/DEF de \"Casulo Evolucionário\""
        getStrings()[495] = "Nega todos os efeitos de Feitiço no campo. Uma vez por turno, durante a Fase de Apoio, você deve pagar 700 PV (isso não é opcional), ou este card será destruído"
        getStrings()[496] = "Nega todos os efeitos de outras Armadilhas no Campo"
        getStrings()[497] = "Ative 1 ou ambos estes efeitos (simultaneamente):1_Quando um monstro do oponente declarar um ataque: escolha o monstro atacante; coloque o alvo em Posição de Defesa.2_Selecione 1 monstro com a face para cima que você controla; equipe este card para esse alvo. Ele ganha 500 ATK"
        getStrings()[498] = "Envie 1 monstro do seu Deck para o Cemitério"
        getStrings()[499] = "Dragão branco de olhos azuis + Dragão branco de olhos azuis + Dragão branco de olhos azuis"
        getStrings()[503] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) oferecendo como Tributo 1 \"Alpha the Magnetic Warrior\", \"Beta the Magnetic Warrior\" e \" Gamma the Magnetic Warrior\" \" em sua mão e/ou campo. Você pode oferecer este card como Tributo e, em seguida, selecionar 1 \"Alpha the Magnetic Warrior\", \"Beta the Magnetic Warrior\" e \"Gamma the Magnetic Warrior\" em seu Cemitério; Especial Convoque-os"
        getStrings()[505] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial com \"Elegant Egotist\""
        getStrings()[506] = "Se \"Harpy Lady\" estiver no campo: Invoque por Invocação-Especial 1 \"Harpy Lady\" ou \"Sisters of the Harpy Lady\" da sua mão ou Deck"
        getStrings()[507] = "Você só pode equipar esta carta em \"Senhora Harpia\" ou \"Irmãs da Senhora Harpia\". Esta carta ganha 500 de ATK"
        // Slots 508 and 509 carry one shared text, as do 642, 646, 648 and 649 further on.
        getStrings()[508] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        getStrings()[509] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        getStrings()[516] = "Se esta carta atacar, ela é alterada para Posição de Defesa no final da Fase de Batalha, e sua posição de batalha não pode ser alterada até a Fase Final do seu próximo turno"
        getStrings()[517] = "Se esta carta atacar, ela será alterada para Posição de Defesa no final da Fase de Batalha, e sua posição de batalha não poderá ser alterada até a Fase Final do seu próximo turno"
        getStrings()[518] = "Esta carta pode atacar diretamente o seu oponente. Se esta carta atacar, ela é alterada para Posição de Defesa no final da Fase de Batalha. A Posição de Batalha desta carta não pode ser alterada até o final do seu próximo turno, exceto com efeito de carta"
        getStrings()[519] = "Se algum jogador equipar uma ou mais Cartas de Equipamento a esta carta: destrua essas Cartas de Equipamento"
        getStrings()[521] = "Descarte 1 card e escolha 1 monstro no campo; destrua-o"
        getStrings()[522] = "Selecione 1 monstro Besta ou Besta-Guerreira; ele ganha ATK igual à sua DEF atual (até a Fase Final), e se isso acontecer, ele é destruído durante a Fase Final"
        getStrings()[523] = "FLIP: Compre 1 carta"
        getStrings()[524] = "Um monstro que não seja do Tipo Zumbi atacando o \"Lagarto Elétrico\" não pode atacar no próximo turno"
        getStrings()[525] = "Quando um ou mais monstros com 2000 ATK ou menos forem Invocados: escolha 1 deles; destrua todos os cards com esse nome em sua mão e no Deck Principal de seu controlador"
        getStrings()[527] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (do seu Deck) oferecendo como Tributo um \"Zoa\" equipado com \"Metalmorph\""
        getStrings()[528] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (do seu Deck) oferecendo como Tributo um \"Dragão Negro de Olhos Vermelhos\" equipado com \"Metalmorph\""
        getStrings()[529] = "Selecione 1 monstro com a face para cima no campo; equipe este card no alvo. Ele ganha 300 de ATK/DEF. Se atacar, ele ganha ATK igual metade do ATK do alvo do ataque, somente durante o clculo De dano"
        // Slots 530 to 535 cover Terra, Vento, Luz, Trevas, Fogo and Água in that order.
        getStrings()[530] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de TERRA"
        getStrings()[531] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de VENTO"
        getStrings()[532] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de LUZ"
        getStrings()[533] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de TREVAS"
        getStrings()[534] = "Se você Invocar um monstro de FOGO por Invocação-Tributo, você pode considerar este monstro como 2 Monstros Tributo para essa Invocação"
        getStrings()[535] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de ÁGUA"
        getStrings()[536] = "Você pode substituir esta carta por qualquer Monstro Material de Fusão. Ao fazer isso, o(s) outro(s) Monstro(s) Material de Fusão deve(m) ser o(s) correto(s)"
        // Slots 537 and 538 are identical in this language.
        getStrings()[537] = "Esta carta pode ser usada como substituto de 1 Matéria de Fusão cujo nome esteja mencionado na Carta de Monstro de Fusão, mas o(s) outro(s) material(is) deve(m) estar correto(s)"
        getStrings()[538] = "Esta carta pode ser usada como substituto de 1 Matéria de Fusão cujo nome esteja mencionado na Carta de Monstro de Fusão, mas o(s) outro(s) material(is) deve(m) estar correto(s)"
        getStrings()[539] = "Você pode substituir esta carta por qualquer Monstro Material de Fusão. Ao fazer isso, o(s) outro(s) Monstro(s) Material de Fusão devem ser os corretos"
        // Ritual monster and ritual spell texts occupy adjacent pairs from 540 to 555, skipping
        // 550 and 551.
        getStrings()[540] = "Você pode Invocar este card por Invocação-Ritual com \"Juramento da Fortaleza da Baleia\""
        getStrings()[541] = "Este card é usado para Invocar por Invocação-Ritual \"Baleia Fortaleza\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 7 ou mais"
        getStrings()[542] = "Você pode Invocar este card por Invocação-Ritual com \"Ritual do Lustro Negro\""
        getStrings()[543] = "Este card é usado para Invocar por Invocação-Ritual \"Soldado do Lustro Negro\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais"
        getStrings()[544] = "Este monstro só pode ser Invocado por Invocação-Ritual com a Carta de Magia de Ritual \"Novox's Prayer\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo"
        getStrings()[545] = "Esta carta é usada para invocar por ritual \"Guardião da Caveira\". Você também deve oferecer um monstro cujo level seja igual ou superior a 7 como um tributo a partir do campo ou da sua mão."
        getStrings()[546] = "Você pode Invocar este card por Invocação-Ritual com \"Maldição da Besta Mascarada\""
        getStrings()[547] = "Este card é usado para Invocar por Invocação-Ritual \"A Besta Mascarada\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais"
        // The literals for slots 548 and 554 end with a space, which callers receive as part of
        // the text.
        getStrings()[548] = "Este monstro só pode ser Invocado por uma Invocação Ritual com a Carta de Magia Ritual \"Juramento da Espada Garma\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Sacrifício "
        getStrings()[549] = "Este card é usado na Invocação Ritual de \"Espada Garma\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo"
        getStrings()[552] = "Você pode Invocar este card por Invocação-Ritual com \"Renascimento Dokurorider\""
        getStrings()[553] = "Este card é usado para Invocar por Invocação-Ritual \"Dokurorider\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 6 ou mais"
        getStrings()[554] = "Este monstro só pode ser Invocado por uma Invocação Ritual com a Carta de Magia Ritual \"Ressurreição de Chakra\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Sacrifício "
        getStrings()[555] = "Este card é usado na Invocação Ritual de \"Chakra\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo"
        // Ids 556 and 557 before this slot, and 560 to 563 after slot 559, are unwritten.
        getStrings()[558] = "Aumente seus Pontos de Vida em 1000 pontos"
        getStrings()[559] = "Retorne todas as cartas da sua mão ao seu Deck e embaralhe-o. Depois disso, compre uma quantidade de cartas igual ao número de cartas retornadas"
        getStrings()[564] = "Quando este card ataca, é mudado para Posição de Defesa no final da Battle Phase. Esta posição não pode ser mudada até ao final do seu próximo turno"
        getStrings()[565] = "Você pode realizar 2 Invocações-Normal/Baixar neste turno, não apenas 1"
        getStrings()[566] = "Mude a posição de batalha de todos os monstros com a face para cima no campo"
        // A one-line counterU check for slot 567: 0 stores the 500 DEF text.
        if ((duel as BrivoLor).counterU == 0){ getStrings()[567] = "Todos os monstros na Posição de Defesa ganham 500 de DEF" }
        // 1 stores the 40% text, and other values leave 567 as 'Sem efeito'.
        if ((duel as BrivoLor).counterU == 1){ getStrings()[567] = "Todos os monstros na Posição de Defesa ganham 40% de DEF" }
        getStrings()[568] = "Descarte 1 card da sua mão. Diminua o ATK e DEF de todos os monstros no Campo do seu adversário em 500 pontos até o final deste turno"
        getStrings()[569] = "Inflija ao seu adversário dano igual ao número de cards no Cemitério do seu adversário x 100 pontos"
        // Ids 570 and 571 before this slot, and 573 to 577 after it, are unwritten.
        getStrings()[572] = "Invoque por Invocação-Especial 4 \"Ficha de Ovelha\" (Besta/TERRA/Nível 1/ATK 0/DEF 0) em Posição de Defesa. Elas não podem ser oferecidas como Tributo para uma Invocação-Tributo. Você não pode Invocar outros monstros no turno em que ativar este card (mas pode Baixá-los Normalmente)"
        getStrings()[578] = "\"Feral Imp\" + \"Snakeyashi\""
        getStrings()[580] = "Durante o cálculo de dano, se um monstro do seu oponente atacar (Efeito Rápido): você pode descartar este card; você não sofre dano de batalha dessa batalha"
        getStrings()[581] = "Ofereça como Tributo 1 \"Kuriboh\" com a face para cima; Invoque por Invocação-Especial tantas \"Fichas de Kuriboh\" (Tipo Demônio/TREVAS/Nível 1/ATK 300/DEF 200) quanto possível, em Posição de Defesa. Essas Fichas não podem ser oferecidas como Tributo para uma Invocação-Tributo"
        getStrings()[587] = "Descarte 1 card; pelo resto deste turno, reduza em 2 o Nível de todos os monstros na sua mão (mesmo depois que eles forem Invocados)."
        getStrings()[588] = "Selecione 1 Normal Monster do seu Cemitério e o Special Summon virado para cima na Posição de Ataque. Quando esta carta é removida do campo, destrua aquele monstro. Quando aquele monstro é removido do campo, destrua esta carta."
        getStrings()[589] = "Ative este card ao escolher 1 Monstro Normal no seu Cemitério; Invoque-o por Invocação-Especial em Posição de Defesa. Quando este card deixar o campo, destrua esse monstro. Quando esse monstro for destruído, destrua este card."
        getStrings()[591] = "'Cabelos de Cobras' + 'Dragão de Fogo da Terra Negra'"
        getStrings()[592] = "Adicione 1 Polimerização do seu Deck à sua mão"
        getStrings()[596] = "Este card pode ser activado apenas durante a sua Main Phase, quando 'Pessoas Correndo às Voltas', 'Pessoas Oprimidas', e 'Resistência Unida' estiverem no seu Campo com a face para cima. Envie todos os cards na mão do seu adversário para o Cemitério e destrúa todos os cards que o seu adversário controla no Campo"
        getStrings()[597] = "FLIP: Selecione 1 Trap Card no campo e destrua-o. Se a carta selecionada está virada para baixo, pegue-a e veja-a. Se for um Trap Card, destrua-o. Se for um Spell Card, retorne-o à sua posição original"
        getStrings()[598] = "Durante o próximo turno do seu oponente após você ativar esta carta, seu oponente não pode mudar as posições de batalha de seus monstros, a menos que use um efeito"
        getStrings()[599] = "Até a Fase Final, todos os efeitos de adicionar ou subtrair ATK ou DEF são invertidos. (Adições agora subtraem e subtrações agora adicionam. Multiplicações e divisões, incluindo efeitos de dobrar ou diminuir pela metade, não são afetados)"
        // Slots 604 to 612 are written consecutively.
        getStrings()[604] = "FLIP: Escolha 1 card no seu Cemitério; embaralhe o alvo no Deck"
        getStrings()[605] = "Quando esta carta é destruída em batalha e enviada ao Cemitério, inflija 500 de dano ao seu oponente. Além disso, você pode Special Summon até 2 \"Giant Germ\" do seu Deck para o seu lado do campo virados para cima na Posição de Ataque"
        getStrings()[606] = "Se este card for destruído em batalha e enviado para o Cemitério: ganhe 1000 PV e, depois, você pode Invocar por Invocação-Especial qualquer número de \"Momonga Ágil\" do seu Deck com a face para baixo em Posição de Defesa"
        getStrings()[607] = "FLIP: Revele todos os cards com a face para baixo no campo (Efeitos de Virar não são ativados) e, depois, devolva-os às suas posições originais"
        getStrings()[608] = "Este card é usado para a Invocação-Ritual de \"Hamburguer Faminto\". Você também deve oferecer como Tributo monstros da sua mão ou do campo cuja soma dos Níveis seja igual a 6 ou mais"
        getStrings()[609] = "Você pode Invocar este card por Invocação-Ritual com \"Receita do Hambúrguer\""
        getStrings()[610] = "Quando seu oponente ativar \"Espanador de Penas da Harpia\": negue seu efeito e, se isso acontecer, destrua todas as Magias e Armadilhas que seu oponente controla"
        getStrings()[611] = "Você pode Activar o efeito deste card quando o seu adversário usar um Card de Magia, Armadilha ou Monstro de Efeito que destrua um ou mais Cards de Armadilha no seu Campo. Ao invés disso, destrua este card"
        getStrings()[612] = "Ganha 300 de ATK e DEF para cada \"Lady Harpia\" no campo"
        // Ids 613 and 614 before this slot, and 616 after it, are unwritten.
        getStrings()[615] = "Você somente pode ativar esta carta quando \"Pote da Ganância\" for ativado. Negue o efeito de \"Pote da Ganância\". Você compra 1 carta de seu Deck"
        getStrings()[617] = "Esta carta perde 400 de ATK para cada carta na mão do seu controlador"
        getStrings()[618] = "Se esta carta é Normal Summoned, destrua-a. Esta carta perde 200 de ATK para cada monstro que o seu oponente controla"
        getStrings()[619] = "Se esta carta é Normal Summoned, destruir o cartão. Se o seu oponente controla 1 ou mais monstros, diminua o ATK desta carta por 1000 pontos"
        getStrings()[620] = "Se o ATK de um monstro chamado por seu oponente (excluindo Invocação Especial) é de 500 pontos ou menos, o monstro é destruído"
        getStrings()[621] = "Se o DEF de um monstro chamado por seu oponente (excluindo Invocação Especial) é de 500 pontos ou menos, o monstro é destruído."
        // Slots 626 to 628 are consecutive, and 629 to 637 are unwritten.
        getStrings()[626] = "Você ganha 800 LPs"
        getStrings()[627] = "Você ganha 400 LPs"
        getStrings()[628] = "Diminua os Pontos de Vida de seu oponente por 300 pontos"
        // Slot 638 carries the same numbers as in the other languages, 1000 damage and a 3000 life
        // point threshold, though it is phrased as a restriction.
        getStrings()[638] = "Inflija 1000 pontos de dano nos LPs de seu oponente. Você não pode ativar esta carta se os LPs de seu oponente forem 3000 ou menos"
        getStrings()[639] = "Inflija 1000 pontos de dano aos Life Points do seu adversário e 500 pontos de dano aos seus Life Points"
        getStrings()[640] = "Se este for o único card na sua mão, você pode Invocá-lo por Invocação-Normal sem oferecer Tributo"
        getStrings()[641] = "Se seu oponente controlar pelo menos 2 monstros a mais que você, você pode Invocar este card por Invocação-Especial (da sua mão)"
        getStrings()[642] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        getStrings()[646] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        getStrings()[648] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        getStrings()[649] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        // Slots 650 to 652 are consecutive; 653 is skipped, then 654 to 658 follow.
        getStrings()[650] = "Durante a Fase Principal de qualquer duelista: Invoque este card por Invocação-Especial como um Monstro Normal (Tipo Réptil/TERRA/Nível 4/ATK 1600/DEF 1800). (Este card ainda é considerado um Card de Armadilha)"
        getStrings()[651] = "Special Summon 1 monstro Plant-Type de Nível 2 ou menor da sua mão"
        getStrings()[652] = "Invoque por Invocação-Especial 1 Monstro Normal de Nível 5 ou mais da sua mão"
        getStrings()[654] = "Descarte 1 monstro de Nível 8; compre 2 cards"
        getStrings()[655] = "Ofereça 1 monstro como Tributo; faça com que seu oponente ofereça 1 monstro como Tributo (sem obter efeitos)"
        getStrings()[656] = "Requer 3 Tributos para ser Invocado por Invocação-Normal (não pode ser Baixado Normalmente). A Invocação-Normal deste card não pode ser negada. Quando Invocado por Invocação-Normal, cards e efeitos não podem ser ativados. Nenhum duelista pode escolher este card como alvo de efeitos de card. Uma vez por turno, durante a Fase Final, se este card foi Invocado por Invocação-Especial: envie-o para o Cemitério. Você pode oferecer 2 monstros como Tributo; destrua todos os monstros que seu oponente controla. Este card não pode declarar um ataque no turno em que este efeito for ativado"
        getStrings()[657] = "Requer 3 Tributos para ser Invocado por Invocação-Normal (não pode ser Baixado Normalmente). A Invocação-Normal deste card não pode ser negada. Quando Invocado por Invocação-Normal, cards e efeitos não podem ser ativados. Uma vez por turno, durante a Fase Final, se este card foi Invocado por Invocação-Especial: envie-o para o Cemitério. Ganha 1000 de ATK/DEF para cada card na sua mão. Se um ou mais monstros forem Invocados por Invocação-Normal ou Especial no campo do seu oponente em Posição de Ataque: esses monstros perdem 2000 de ATK e, depois, se algum deles tiver o ATK reduzido a 0 como resultado, destrua-o"
        getStrings()[658] = "Não pode ser Invocado por Invocação-Especial. Requer 3 Tributos para ser Invocado por Invocação-Normal (não pode ser Baixado Normalmente). A Invocação-Normal deste card não pode ser negada. Quando Invocado por Invocação-Normal, outros cards e efeitos não podem ser ativados. Quando este card for Invocado por Invocação-Normal: você pode pagar PV até restarem apenas 100; este card ganha ATK/DEF igual aos PV pagos. Você pode pagar 1000 PV e, depois, escolha 1 monstro no campo; destrua o alvo"
        // Ids 659 to 664 are unwritten before 665.
        getStrings()[665] = "Quando esta carta é Invocada por Invocação Normal ou Invocação Flip, altere-a para a Posição de Defesa. Esta carta pode atacar mesmo enquanto estiver na Posição de Defesa, quando esta carta ataca em posição de defesa aplica o ATK desta carta para o cálculo de dano"
        getStrings()[666] = "Quando seu oponente ativar um Card de Armadilha durante a Fase de Batalha: negue a ativação e, se isso acontecer, destrua-o"
        getStrings()[667] = "O limite de cards na mão de cada duelista se torna 3"
        getStrings()[668] = "Não há limite para o número de cards na mão de cada duelista"
        getStrings()[669] = "Esta carta não pode ser Normal Summoned ou Set. Esta carta somente pode ser Special Summoned por remover do jogo 1 monstro EARTH do seu Cemitério. Durante a Battle Phase do seu oponente, esta carta ganha 300 de ATK"
        getStrings()[670] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) ao banir 1 monstro de FOGO do seu Cemitério. Ganha 300 de ATK apenas durante sua Fase de Batalha"
        getStrings()[671] = "Este card não pode ser Invocado/Baixado por Invocação-Normal. Este card só pode ser Invocado por Invocação-Especial ao banir 1 monstro VENTO do seu Cemitério. Durante a Fase Final do seu oponente, você pode selecionar 1 monstro com a face para cima que seu oponente controla e mudar a sua posição de batalha"
        getStrings()[672] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) ao banir 1 monstro de ÁGUA do seu Cemitério. Uma vez por turno, durante a Fase de Apoio do seu oponente: você pode escolher 1 monstro com a face para cima que seu oponente controla; mude a posição de batalha do alvo e, se isso acontecer, ele não pode mudar sua posição de batalha pelo resto deste turno"
        getStrings()[673] = "Esta carta não pode ser Normal Summoned ou Set. Esta carta somente pode ser Special Summoned por remover do jogo 2 monstros LIGHT do seu Cemitério. Somente durante a Battle Phase do seu oponente, todos os monstros que ele controla perdem 300 de ATK"
        getStrings()[674] = "Nenhum duelista pode escolher monstros Dragão no campo como alvo de efeitos de card."
        getStrings()[675] = "Invoque por Invocação-Especial até 2 monstros Dragão da sua mão. 'Senhor dos Dragões' deve estar no campo para que você possa ativar e resolver este efeito"
        // Id 676 is unwritten before 677.
        getStrings()[677] = "Durante cada uma das suas Fases de Apoio: este card ganha 700 de ATK"
        getStrings()[678] = "Este card requer um custo de 1000 Life Points para atacar"
        getStrings()[679] = "Pague 500 Pontos de Vida. Anule a ativação de uma Carta Armadilha e retorne-a à sua posição original"
        getStrings()[680] = "Quando uma Armadilha for ativada: negue a ativação e, se isso acontecer, embaralhe esse card no Deck"
        getStrings()[681] = "Os dois duelistas devem Baixar Cards de Magia antes de ativá-los e não podem ativá-los até seu próximo turno depois de Baixá-los"
        getStrings()[682] = "Ative este card ao escolher 1 monstro que seu oponente controla; ele não pode atacar ou mudar sua posição de batalha. Quando ele deixar o campo, destrua este card. Uma vez por turno, durante sua Fase de Apoio: cause 500 de dano ao seu oponente. Esse monstro deve estar no campo para ativar e resolver este efeito"
        getStrings()[683] = "Quando este card declarar um ataque: lance uma moeda e escolha cara ou coroa. Se você perder, perca metade dos seus PV"
        getStrings()[684] = "Este card não pode declarar um ataque a não ser que você ofereça 1 monstro como Tributo"
        // Slots 686 to 688 are one text written three times.
        getStrings()[686] = "Uma vez enquanto estiver com a face para cima no campo, durante o cálculo de dano do turno do seu oponente, se este card estiver sendo atacado (Efeito Rápido): você pode escolher o monstro atacante; o ATK do alvo se torna 0 apenas durante o cálculo de dano"
        getStrings()[687] = "Uma vez enquanto estiver com a face para cima no campo, durante o cálculo de dano do turno do seu oponente, se este card estiver sendo atacado (Efeito Rápido): você pode escolher o monstro atacante; o ATK do alvo se torna 0 apenas durante o cálculo de dano"
        getStrings()[688] = "Uma vez enquanto estiver com a face para cima no campo, durante o cálculo de dano do turno do seu oponente, se este card estiver sendo atacado (Efeito Rápido): você pode escolher o monstro atacante; o ATK do alvo se torna 0 apenas durante o cálculo de dano"
        getStrings()[689] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) ao oferecer como Tributo 1 'Sanga do Trovão', 'Kazejin' e 'Suijin'"
        // Ids 690 to 693 are unwritten before this slot.
        getStrings()[694] = "Esta carta não pode ser Normal Summoned ou Set"
        getStrings()[695] = "VIRE: Você pode escolher até 2 monstros no campo; devolva os alvos para a mão"
        getStrings()[696] = "VIRE: Você pode devolver até 3 monstros no Campo para a mão dos seus donos"
        getStrings()[697] = "Se este card for atacado por um monstro, depois do cálculo de dano: devolva esse monstro para a mão"
        getStrings()[699] = "Uma vez por turno, você pode: escolher 1 Cabeça de Canhão X que você controla; equipe este card no alvo, OU: desequipe este card e Invoque-o por Invocação-Especial. Um monstro equipado com este card ganha 400 de ATK/DEF e, além disso, se o monstro equipado seria destruído em batalha ou por um efeito de card, em vez disso, destrua este card"
        getStrings()[700] = "Uma vez por turno, você pode: escolher 1 Cabeça de Canhão X ou Cabeça de Dragão Y que você controla; equipe este card no alvo, OU: desequipe este card e Invoque-o por Invocação-Especial. Um monstro equipado com este card ganha 600 de ATK/DEF e, além disso, se o monstro equipado seria destruído em batalha ou por um efeito de card, em vez disso, destrua este card"
        getStrings()[701] = "Os Cards de Armadilha, bem como seus efeitos no campo, não podem ser ativados. Negue todos os efeitos de Armadilha no campo"
        getStrings()[702] = "Cards de Magia e seus efeitos no campo não podem ser ativados. Negue todos os efeitos de Magia no campo"
        // Ids 703 to 706 are unwritten before this slot.
        getStrings()[707] = "Invoque este card por Invocação-Especial em Posição de Defesa como um Monstro de Efeito (Aqua/ÁGUA/Nível 10/ATK 0/DEF 3000). (Este card ainda é considerado uma Armadilha.) Se Invocado desta forma, este card não pode atacar"
        getStrings()[708] = "Invoque este card por Invocação-Especial em Posição de Defesa como um Monstro de Efeito (Tipo Máquina/TERRA/Nível 4/ATK 0/DEF 2000). (Este card ainda é considerado um Card de Armadilha.) Enquanto você controlar um 'Dispositivo Verde', 'Dispositivo Vermelho' e 'Dispositivo Amarelo', este card ganha 3000 de ATK"
        getStrings()[709] = "Quando este card for Invocado por Invocação-Normal ou Especial: você pode adicionar 1 'Dispositivo Vermelho' do seu Deck à sua mão"
        getStrings()[710] = "Quando este card for Invocado por Invocação-Normal ou Especial: você pode adicionar 1 'Dispositivo Amarelo' do seu Deck a sua mão"
        getStrings()[711] = "Quando este card for Invocado por Invocação-Normal ou Especial: você pode adicionar 1 'Dispositivo Verde' do seu Deck a sua mão"
        getStrings()[712] = "Ganha 500 de ATK para cada monstro Dragão que seu oponente controla ou no Cemitério dele"
        // Ids 714 and 715 are skipped after this slot.
        getStrings()[713] = "Adicione 1 'Blader Notável' do seu Deck ou Cemitério ã sua mão"
        getStrings()[716] = "Quando este card for Invocado por Invocação-Normal enquanto você controlar 'O Cavaleiro da Rainha': você pode Invocar por Invocação-Especial 1 'O Cavaleiro do Valete' do seu Deck"
        // Ids 717 to 719 are unwritten before this slot.
        getStrings()[720] = "Se este card for enviado do campo para o Cemitério: adicione 1 monstro com 1500 ou menos de ATK do seu Deck à sua mão"
        getStrings()[721] = "Se este card for enviado do campo para o Cemitério: adicione 1 monstro com 1500 ou menos de DEF do seu Deck à sua mão"
        getStrings()[722] = "Quando esta carta é enviada ao Cemitério, você ganha 1000 LPs"
        // Slot 723 is the last write. With an array of exactly 724 entries, it is also the final
        // slot of the array.
        getStrings()[723] = "Quando esta carta é enviada ao Cemitério, seu oponente ganha 1000 LPs"
        // Reads back through getStrings. An index of 724 with a 724-entry array, or any negative
        // index, throws ArrayIndexOutOfBoundsException after the whole table has been rewritten.
        return getStrings()[index]
    }

    /** B, C and D (ActionClickListener's names) are the Spanish, English and Portuguese texts. */
    fun B(index: Int): String = getEffectText(index)
    /**
     * Forwards to getEffectText2 unchanged. Because the three languages share one table, calling C
     * right after B replaces the Spanish texts that B left behind.
     */
    fun C(index: Int): String = getEffectText2(index)
    /**
     * Forwards to getDescription, whose mode follows counterU. D(45) and B(45) can therefore show
     * different bonus kinds for the same BrivoLor when bonusMode and counterU hold different
     * values.
     */
    fun D(index: Int): String = getDescription(index)

    /**
     * Returns the array held in cache itself, with no copy, so each getStrings()[i] = ... in the
     * text methods writes into that one shared array. The cast checks for a String array: an
     * AtomicInteger, Map, Looper or array of another element type throws ClassCastException, and
     * only null reaches the branch below.
     */
    fun getStrings(): Array<String> {
        val strings = cache as Array<String>?
        if (strings == null) {
            // Throws UninitializedPropertyAccessException naming 'todastexto' when cache is null.
            // That is the state after kind 12, or after a caller sets cache or secondary to null.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("todastexto")
            // Not reached, since the call above always throws. The explicit throw ends the branch,
            // so strings is known to be non-null after the if.
            throw NullPointerException()
        }
        // Each text method calls getStrings once per write, repeating this cast and null check. If
        // cache is replaced partway through a text method, later writes and the final read go to
        // the new array, which that call never filled.
        return strings
    }

    /**
     * Holds the one shared instance that getInstance hands out. The instance field is a public
     * writable static, so it can also be set or cleared directly.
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
            // Double-checked creation: the first read of instance skips the lock once an object
            // exists. Inside the lock instance is read again, so two threads that both saw null
            // still create only one object.
            return instance ?: synchronized(CardEffectText::class.java) {
                // also stores the new object only after its constructor and init have finished, so
                // the volatile write publishes a finished object. This call and each later one
                // then return that same object.
                instance ?: CardEffectText(0).also { instance = it }
            }
        }
    }
}
