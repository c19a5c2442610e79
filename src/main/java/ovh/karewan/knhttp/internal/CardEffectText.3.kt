package ovh.karewan.knhttp.internal

import com.brivolor.maallasia.BrivoLor
import com.google.android.gms.common.api.internal.f
import com.google.android.gms.internal.ads.ha
import com.google.android.gms.tasks.g_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.e_2
import retrofit2.Callback

/**
 * Holds the effect texts for cards by index. getDescription rebuilds the whole table on every
 * call, and the texts for a few indices depend on the counterU of the BrivoLor held in duel.
 */
class CardEffectText : Callback<Any?>, com.google.android.datatransport.runtime.dagger.internal.b, ha, f, g_2, e_2, kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2 {

    /**
     * Must hold a BrivoLor before getDescription is called. With the default null, or any other
     * type, the first cast in getDescription throws. By then the fill and the writes up to slot 44
     * have already run, so the table is left partly rebuilt.
     */
    var duel: Any? = null

    /**
     * Returns the effect text stored at index. Any index that no line below assigns, such as 0, 1
     * or 3 to 13, returns "Sem efeito". An index below 0 or past the end of the table throws
     * instead of falling back. Each call rewrites every slot, so the result always matches the
     * counterU in effect at the time of the call.
     */
    fun getDescription(index: Int): String {
        // The fill has to come first. Moved below the specific writes, it would overwrite them. It
        // also wipes the mode-dependent slots, 45 to 50, 400 to 406 and 567, so a counterU other
        // than 0 or 1 leaves them at this default instead of keeping text from an earlier call.
        strings().fill("Sem efeito")
        // Writes go straight to fixed indices and the table is sparse. The highest index written
        // is 723, so whatever strings() returns must hold at least 724 entries, or that write
        // throws. The value returned at the end is read through strings() again, so these writes
        // only take effect if every call hands back the same table.
        strings()[2] = "Manipulador de Chamas + Masaki, o Espadachim Lendário"
        strings()[14] = "Ovo de Monstro + Alma de Hinotama"
        strings()[18] = "Grama de Fogo + Pequeno Dragão"
        strings()[21] = "Petit Angel + Oveja Mística nº 2"
        strings()[28] = "Servo Caveira + Dissolvedor de Pedra"
        strings()[39] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Guerreiro."
        strings()[40] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Besta."
        strings()[41] = "Aumenta em 300 o ATK E DEF de um monstro tipo Zumbi."
        strings()[42] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Mago."
        strings()[43] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Água."
        strings()[44] = "Todos los montruos tipo dragon son cambiados a posicion de defensa y permanecen en esta posicion mientras la carta este activada."
        // The mode selects between flat-point and percentage bonus texts
        if ((duel as BrivoLor).counterU == 0){
            // Worked example for this flat branch: a monster with 1600 ATK is described as
            // reaching 1800. The percentage text in the next branch would describe 2000 for the
            // same monster. The two texts describe the same bonus only at 800, where 25% is also
            // 200.
            strings()[45] = "Aumenta o ATK e DEF dos monstros do tipo Inseto, Besta, Grama e Besta Guerreira em 200 pontos."
            strings()[46] = "Aumenta o ATK e DEF dos monstros do tipo Dinossauro, Zumbi e Pedra em 200 pontos."
            strings()[47] = "Aumenta o ATK e DEF dos monstros do tipo Dragão, Besta Alada e Trovão em 200 pontos."
            strings()[48] = "Aumenta o ATK e DEF de monstros do tipo Guerreiro e Fera Guerreira em 200 pontos."
            strings()[49] = "Aumenta o ATK e DEF dos monstros do tipo Peixe, Serpente Marinha, Trovão e Água em 200 pontos, mas diminui o ATK e DEF em 200 pontos dos monstros do tipo Máquina e Pyro."
            strings()[50] = "Aumenta o ATK e DEF dos monstros do tipo Demônio e Feiticeiro em 200 pontos, mas diminui o ATK e DEF dos monstros do tipo Fada em 200 pontos."
        }
        // This is a separate if, not an else. A counterU of 2 or -1 matches neither branch, and
        // slots 45 to 50 keep "Sem efeito" from the fill.
        if ((duel as BrivoLor).counterU == 1) {
            // Worked example for this percentage branch: a 1000 ATK monster is described as
            // reaching 1250. For slot 49 in this branch, a Machine with 1000 DEF is described as
            // dropping to 750.
            strings()[45] = "Aumenta o ATK e DEF dos monstros do tipo Inseto, Besta, Grama e Besta Guerreira em 25%."
            strings()[46] = "Aumenta o ATK e DEF dos monstros do tipo Dinossauro, Zumbi e Pedra em 25%."
            strings()[47] = "Aumenta o ATK e DEF dos monstros do tipo Dragão, Besta Alada e Trovão em 25%."
            strings()[48] = "Aumenta o ATK e DEF de monstros do tipo Guerreiro e Fera Guerreira em 25%."
            strings()[49] = "Aumenta o ATK e DEF dos monstros do tipo Peixe, Serpente Marinha, Trovão e Água em 25%, mas diminui o ATK e DEF em 25% dos monstros do tipo Máquina e Pyro."
            strings()[50] = "Aumenta o ATK e DEF dos monstros do tipo Demônio e Feiticeiro em 25%, mas diminui o ATK e DEF dos monstros do tipo Fada em 25%."
        }
        // Slots 45 to 50 are written only inside the two branches above. No unconditional write
        // below touches them, so the mode text is never overwritten later in the method.
        strings()[51] = "Destrua todos os monstros no campo."
        strings()[52] = "Destrua todos os monstros do campo do seu oponente."
        strings()[53] = "Aumente seus pontos vitais em 500."
        strings()[54] = "Diminua em 200 pontos vitais do seu oponente."
        strings()[55] = "Diminua em 500 pontos vitais do seu oponente."
        strings()[56] = "Destrua um monstro com a face para cima, aquele com o menor ATK do seu oponente."
        strings()[57] = "Destrua o monstro invocado do seu oponente com ATK 1000 ou mais."
        strings()[58] = "Funda 2 ou mais monstros de material de fusão para formar um novo monstro de fusão."
        strings()[59] = "Destrua 1 carta armadilha virada para cima no campo."
        strings()[60] = "Selecione 2 dos seus monstros e 1 do seu oponente e destrua-os."
        // Entries like this hold two or three card names joined by "+" instead of an effect
        // sentence. The same layout appears at 2, 14, 18, 21, 28, 85, 101 and many later slots.
        strings()[66] = "M-Guerreiro N°1 + M-Guerreiro N°2"
        strings()[70] = "Virar: Destrua 1 carta de armadilha no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma armadilha, destrua-a, caso contrário, vire-a com a face para baixo."
        strings()[85] = "Armada + Dragão Escudo de Um Olho"
        strings()[87] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Demônio."
        strings()[88] = "Aumenta em 300 o ATK E DEF de um monstro tipo Inseto."
        strings()[89] = "Aumenta o ATK E DEF de um monstro do tipo Grama em 300."
        strings()[90] = "Aumenta o ATK E DEF em 300 de um monstro tipo Fada."
        strings()[91] = "Aumenta em 300 o ATK E DEF de um monstro tipo Dragão."
        strings()[92] = "Aumenta o ATK E DEF de um monstro do tipo Thunder em 300."
        strings()[93] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Besta Guerreira."
        strings()[94] = "Selecione 1 dos monstros do seu oponente e coloque-o em posição de ataque e vire-o com a face para cima se estiver com a face para baixo."
        strings()[95] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Máquina."
        strings()[96] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Dinossauro."
        strings()[97] = "Aumenta o ATK E DEF de um monstro do tipo Besta Alada em 300."
        strings()[98] = "Aumente seus pontos vitais em 600."
        strings()[99] = "Diminua em 600 pontos vitais do seu oponente."
        strings()[100] = "Todos os monstros com a face para baixo do seu oponente são virados para cima. Este card permanece no campo por 3 turnos do seu oponente e enquanto permanecer no campo, os monstros do seu oponente não podem atacar."
        strings()[101] = "Ogro de Aço No. 1 + Dragão Menor"
        strings()[105] = "Virar: Escolha e destrua 1 carta mágica no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma carta mágica, destrua-a, caso contrário, vire-a com a face para baixo."
        strings()[106] = "Presa de Prata + Espinhos do Mundo Sombrio"
        strings()[107] = "Virar:Destrua 1 monstro no campo."
        strings()[109] = "Turno: Devolva 1 monstro do campo para a mão de seu dono."
        strings()[117] = "Selecione 1 monstro do seu cemitério ou do cemitério do seu oponente e coloque-o sob seu controle no seu campo com a face voltada para cima em posição de ataque ou defesa."
        strings()[118] = "Compre 2 cartas do seu baralho."
        strings()[123] = "O jogador que tiver esta carta na mão junto com a Perna Esquerda, Perna Direita, Braço Esquerdo e Braço Direito do Proibido vence instantaneamente o duelo."
        strings()[124] = "Gaia, o cavaleiro feroz + maldição do dragão"
        strings()[131] = "Um monstro Água equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        strings()[138] = "Kuwagata @ + Besouro Hércules"
        strings()[139] = "Compre 1 carta do seu baralho."
        strings()[149] = "Aumenta o ATK desta carta em 100 pontos para cada monstro tipo máquina virado para cima no campo"
        strings()[150] = "Descarte 1 carta da sua mão. Negue a ativação de uma carta mágica e destrua-a."
        strings()[151] = "Pague 1000 pontos de vida. Negue a ativação de uma carta armadilha e destrua-a"
        strings()[154] = "Um monstro do tipo máquina equipado com esta carta aumenta seu ATK ou DEF em 700 pontos. Você não pode alterar sua escolha enquanto esta carta permanecer virada para cima no campo."
        strings()[158] = "Um monstro Vento equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        strings()[159] = "Um monstro de Luz equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        strings()[160] = "Um monstro de Fogo equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        // Both options in this text sit inline in one string, each after a marker, with no line
        // break between them.
        strings()[167] = "Você pode ativar um dos seguintes efeitos:1_Aumentar o ATK de todos os monstros no seu lado do campo em 200 pontos até o final do turno em que você ativou esta carta.1_Aumentar a DEF de todos os monstros no seu lado do campo em 500 pontos até o final do turno em que você ativou esta carta."
        strings()[168] = "Aumenta a DEF de um monstro com a face para cima no campo em 700 pontos até o final do turno em que esta carta for ativada."
        strings()[169] = "Aumenta o ATK de um monstro com a face para cima no campo em 700 pontos até o final do turno em que esta carta for ativada."
        strings()[170] = "Diminua em 500 pontos a DEF de um monstro com a face para cima no campo até o final do turno em que esta carta for ativada."
        strings()[171] = "Selecione um monstro com a face para cima no campo. Aumente o ATK do monstro selecionado em 100 pontos para cada monstro em seu cemitério até o final do turno em que este card for ativado."
        strings()[172] = "Diminua em 700 pontos o ATK de um monstro atacante do seu oponente até o final do turno em que esta carta for ativada."
        strings()[180] = "Quando seu oponente ativa 'Dark Hole' os monstros do seu lado do campo não são destruídos."
        strings()[181] = "Quando seu oponente ativa 'Raigeki' todos os monstros do seu oponente são destruídos em vez dos seus."
        strings()[182] = "Você pode ativar esta carta quando seu oponente ativar 'Monster Reborn'. Ela nega o efeito de 'Monster Reborn'."
        strings()[183] = "Devolva todas as cartas de magia e armadilha para as mãos de seus respectivos donos"
        strings()[184] = "Destrua uma carta mágica ou armadilha no campo"
        strings()[185] = "Quando este card destrói um monstro como resultado de uma batalha, você ganha pontos de vida em uma quantidade igual ao ATK do monstro destruído."
        strings()[188] = "Um monstro das Trevas equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        strings()[195] = "Selecione um monstro sob o controle do seu oponente. Ele não pode atacar ou mudar sua posição de batalha. Se o monstro for destruído, destrua este card."
        strings()[196] = "Você pode ativar este card durante a Fase de Batalha do oponente. Pegue 2 cards que não sejam de monstro do seu Deck e selecione 1 dos seus cards de monstro no seu campo, depois embaralhe seu Deck. Embaralhe os 3 cards selecionados e coloque-os coloque-os no campo com a face voltada para baixo em posição de defesa. Os 2 cards selecionados do seu Deck são tratados como cards de monstro (ATK 0/DEF 0) e são destruídos no final da Fase de Batalha."
        strings()[197] = "Negue o ataque de um monstro do oponente e cause dano ao seu oponente em uma quantidade igual ao ATK do monstro"
        strings()[198] = "Você só pode ativar este card quando um monstro do oponente declarar um ataque. Destrua todos os monstros em posição de ataque no campo do oponente."
        strings()[202] = "Quando os monstros do seu oponente atacarem, aumente seus pontos de vida em uma quantidade igual ao ATK do monstro."
        strings()[205] = "Aumenta o ATK deste monstro em 300 pontos para cada 'Dark Magician' ou 'Black Chaos Dark Magician' no cemitério"
        strings()[206] = "Aumenta a DEF de um monstro com a face para cima no campo em 500 pontos até o final do turno em que esta carta for ativada."
        strings()[207] = "Aumenta o ATK de um monstro com a face para cima no campo em 500 pontos até o final do turno em que esta carta for ativada."
        strings()[214] = "Um monstro da Terra equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos."
        strings()[218] = "Rei Rex de Duas Cabeças + Dragão Rastejante #2"
        strings()[222] = "Trakodon + Víbora Flamejante"
        strings()[229] = "Guardião do Labirinto + Protetor do trono"
        strings()[242] = "Boi de Batalha + Cavaleiro Místico"
        strings()[253] = "Um Monstro de Fogo equipado com esta carta ganha 700 pontos de ATK"
        strings()[254] = "Um Monstro do tipo Inscet equipado com esta carta ganha 700 pontos de ATK"
        strings()[255] = "Durante sua Fase de Batalha seus monstros ganham 200 pontos de ATK"
        strings()[256] = "Aumenta a DEF dos monstros do seu lado do campo em 300 pontos"
        strings()[257] = "Enquanto esta carta permanecer virada para cima no campo, seu oponente deve revelar sua mão. Seu oponente aumenta seus pontos de vida em 1000 pontos em cada uma de suas Standby Phases se ele tiver uma carta mágica em sua mão."
        strings()[258] = "Você ganha 500 pontos vitais toda vez que compra uma(s) carta(s)."
        strings()[259] = "Você pode ativar esta carta quando seu oponente tiver 3000 pontos de vida ou menos. Inflija 500 pontos de dano aos pontos de vida do oponente em cada uma de suas Fases de Apoio."
        // This text is character for character the same as slot 70. Each slot is its own literal,
        // so changing the wording of one does not change the other.
        strings()[263] = "Virar: Destrua 1 carta de armadilha no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma armadilha, destrua-a, caso contrário, vire-a com a face para baixo."
        strings()[266] = "Diminua em 500 os pontos de vida do seu oponente para cada monstro que seu oponente tiver no campo."
        strings()[275] = "Turnover:Ambos os jogadores descartam todas as cartas de suas mãos. Depois disso, ambos os jogadores compram 5 cartas de seus respectivos Decks."
        strings()[276] = "Diminua em 800 pontos vitais do seu oponente."
        strings()[277] = "Escolha e destrua 1 carta mágica no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma carta mágica, destrua-a, caso contrário, vire-a com a face para baixo."
        strings()[278] = "Destrua todas as cartas mágicas e armadilhas no campo"
        strings()[279] = "Destrua todas as cartas mágicas e armadilhas sob o controle do oponente"
        strings()[281] = "Servo Caveira + Guerreiro de Batalha"
        // Worked example from the text: an original ATK of 1800 is described as becoming 900 until
        // the end of the turn.
        strings()[292] = "Selecione um monstro com a face para cima no campo; O ATK original do monstro é reduzido pela metade até o final do turno."
        strings()[295] = "Selecione um monstro do oponente e coloque-o em posição de defesa"
        strings()[307] = "Takuhee + Templo da Caveira"
        strings()[309] = "Urso Panda Francês + Ryu-Kishin"
        strings()[335] = "Selecione um monstro sob o controle do seu oponente. Ele não pode atacar ou mudar sua posição de batalha. Ele também diminui seu ATK em 700 pontos. Se o monstro for destruído, destrua este card."
        strings()[364] = "Um monstro equipado com este card aumenta seu ATK E DEF em 500 pontos. Quando este card é enviado para o cemitério, ele retorna para o topo do seu deck."
        strings()[365] = "Aumenta o ATK e DEF desta carta em 300 pontos para cada carta na sua mão"
        strings()[366] = "Um monstro equipado com este card aumenta seu ATK E DEF em 700 pontos. Quando este card é enviado do campo para o cemitério, ele retorna para o topo do seu deck."
        strings()[368] = "Dragão Negro de Olhos Vermelhos + Dragão Meteoro"
        strings()[369] = "Quando houver 3 cartas '7' viradas para cima no seu campo, compre 3 cartas do seu baralho e destrua todas as cartas '7'. Quando for enviado do campo para o cemitério, aumenta seu pontos vitais em 700 pontos."
        strings()[371] = "Cada jogador deve descartar toda a sua mão e comprar o mesmo número de cartas que tinha."
        strings()[372] = "Duplique o ATK de todos os monstros do tipo Máquina com a face para cima no seu lado do campo até o final do turno. Durante o final do turno, destrua os monstros afetados por este efeito."
        strings()[373] = "Se você controlar um 'Dragão Branco de Olhos Azuis': destrua todos os monstros que seu oponente controla. 'Dragão Branco de Olhos Azuis' não pode atacar no turno em que você ativar este card."
        strings()[374] = "Quando este card for enviado da sua mão ou deck para o Cemitério pelo efeito de um card do oponente: Invoque este card por Invocação-Especial."
        // Same text as slot 374. Both slots must be edited separately to keep them identical.
        strings()[375] = "Quando este card for enviado da sua mão ou deck para o Cemitério pelo efeito de um card do oponente: Invoque este card por Invocação-Especial."
        strings()[376] = "Aumente o ATK deste Monstro em 100 pontos para cada monstro em seu cemitério."
        strings()[377] = "Descarte até 3 cards de monstro da sua mão para o cemitério."
        strings()[378] = "Quando exatamente 1 monstro for destruído em batalha e enviado para o Cemitério: Invoque esse monstro por Invocação-Especial no mesmo lado do campo em que ele estava, na mesma posição de batalha que estava quando foi destruído."
        strings()[381] = "Crânio Invocado + Dragão Negro de Olhos Vermelhos"
        strings()[384] = "Enquanto este card estiver no campo: qualquer jogador pode Invocar um Monstro de Fusão por Invocação-Fusão sem usar 'Polimerização', mas Monstros Materiais de Fusão são banidos em vez de serem enviados para o Cemitério."
        strings()[385] = "Esta carta ganha 400 de ATK E DEF para cada carta em sua mão"
        strings()[386] = "Destrua todos os cards de Magia de Campo no campo. Diminua em 500 pontos os pontos de vida de cada jogador em sua Fase de Apoio."
        // The two options are marked inline as "1_" and "2_" inside one string, with no line break
        // between them.
        strings()[387] = "Ative 1 destes efeitos: 1_Aumente seus pontos de vida em 1200 pontos 2_Diminua os pontos de vida do seu oponente em 800 pontos"
        strings()[388] = "Destrua todos os monstros do tipo Peixe com a face para cima no campo"
        strings()[389] = "Destrua todos os monstros do tipo Pedra com a face para cima no campo"
        strings()[390] = "Destrua todos os monstros do tipo Inseto com a face para cima no campo"
        strings()[391] = "Destrua todos os monstros do tipo Máquina com a face para cima no campo"
        strings()[392] = "Destrua todos os monstros do tipo Demônio com a face para cima no campo"
        strings()[393] = "Destrua todos os monstros do tipo Guerreiro com a face para cima no campo"
        strings()[394] = "Destrua todos os monstros do tipo Feiticeiro com a face para cima no campo"
        strings()[397] = "Atacante Terrestre Bugroth + Sentinela dos Mares"
        strings()[398] = "Neste turno, você não sofre dano de batalha dos monstros do seu oponente. Neste turno, seus monstros não podem ser destruídos em batalha."
        strings()[399] = "Se você controlar 'Dark Wizard': escolha 1 monstro que seu oponente controla; destrua o alvo."
        // Same rule as the block at 29: slots 400 to 406 change with counterU, and only the values
        // 0 and 1 write anything. Any other value leaves these slots at "Sem efeito".
        if ((duel as BrivoLor).counterU == 0) {
            // Worked example for this flat branch: a monster with 1000 ATK and 1000 DEF is
            // described as becoming 1500 ATK and 600 DEF. The percentage branch below describes
            // the same monster as 1400 ATK and 650 DEF.
            strings()[400] = "Aumenta o ATK dos monstros da Terra em 500 pontos e diminui a DEF deles em 400 pontos"
            strings()[401] = "Aumenta o ATK dos monstros do Vento em 500 pontos e diminui sua DEF em 400 pontos"
            strings()[402] = "Aumenta o ATK dos monstros de Fogo em 500 pontos e diminui sua DEF em 400 pontos"
            strings()[403] = "Aumenta o ATK dos monstros de Água em 500 pontos e diminui sua DEF em 400 pontos"
            strings()[404] = "Aumenta o ATK dos monstros de Luz em 500 pontos e diminui sua DEF em 400 pontos"
            strings()[405] = "Aumenta o ATK dos monstros das Trevas em 500 pontos e diminui sua DEF em 400 pontos"
            // Slot 406 keeps its level-reduction sentence in both branches. Only the closing bonus
            // differs: 200 points here, 25% in the other branch.
            strings()[406] = "O nome deste card é tratado como 'Umi' Reduz em 1 o nível dos monstros de Água nas mãos e campos de ambos os jogadores. Todos os monstros de Água ganham 200 pontos de ATK E DEF"
        }
        // This is an if, not an else, so the two branches never both run for one call.
        if ((duel as BrivoLor).counterU == 1) {
            // Worked example for this percentage branch: 2000 ATK rises by 40% to 2800, and 2000
            // DEF falls by 35% to 1300. The flat texts would describe 2500 and 1600.
            strings()[400] = "Aumenta o ATK dos monstros da Terra em 40% e diminui a DEF deles em 35%"
            strings()[401] = "Aumenta o ATK dos monstros do Vento em 40% e diminui sua DEF em 35%"
            strings()[402] = "Aumenta o ATK dos monstros de Fogo em 40% e diminui sua DEF em 35%"
            strings()[403] = "Aumenta o ATK dos monstros de Água em 40% e diminui sua DEF em 35%"
            strings()[404] = "Aumenta o ATK dos monstros de Luz em 40% e diminui sua DEF em 35%"
            strings()[405] = "Aumenta o ATK dos monstros das Trevas em 40% e diminui sua DEF em 35%"
            strings()[406] = "O nome deste card é tratado como 'Umi' Reduz em 1 o nível dos monstros de Água nas mãos e campos de ambos os jogadores. Todos os monstros de Água ganham 25% de ATK E DEF"
        }
        // From here on every write is unconditional again. No later slot depends on counterU
        // except 567.
        strings()[408] = "Selecione e controle um dos monstros do seu oponente até o final do seu turno"
        strings()[409] = "Compre 3 cartas e depois descarte 2 cartas"
        strings()[422] = "Senhor da Lâmpada + Invasor de outra dimensão"
        strings()[424] = "Raimundos da espada vermelha + Fireyarou"
        strings()[426] = "Cabelo de Cobra + Dragão Zumbi"
        strings()[431] = "Uma vez por turno: Você pode jogar uma moeda e escolher Cara ou Coroa. Se acertar, destrua todos os monstros que seu oponente controla. Se errar, destrua tantos monstros que você controla quanto possível e, se isso acontecer, você sofre dano igual à metade do ATK total que aqueles monstros destruídos tinham enquanto estavam com a face para cima no campo"
        strings()[432] = "Mago do Tempo + Bebê Dragão"
        // Slots 190 and 191 describe a six-sided die times 100. A roll of 1 to 6 gives 100 to 600,
        // so a roll of 4 describes a change of 400 to both ATK and DEF.
        strings()[433] = "Role um dado de seis faces. Até o final deste turno, todos os monstros que você controla atualmente ganham ATK/DEF igual ao resultado x 100."
        strings()[434] = "Role um dado de seis faces. Até o final deste turno, todos os monstros que seu oponente controla atualmente perdem ATK/DEF igual ao resultado x 100."
        strings()[435] = "Este card é usado no Ritual de Invocação do 'Javelin Beetle' Você também deve oferecer monstros cujo Nível total seja 8 ou mais do seu campo ou mão como Tributo"
        strings()[436] = "Este card só pode ser Invocado com o Card de Magia de Ritual 'Pacto com o Besouro Javelin'"
        strings()[437] = "Este card é usado no Ritual Summon do 'Black Chaos Wizard' Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais"
        strings()[438] = "Você pode Invocar este card por Invocação-Ritual com 'Ritual de Magia Negra'"
        strings()[439] = "Se houver monstros com o mesmo nome no campo, aumente o ATK e DEF dos monstros com o mesmo nome em 500 pontos"
        strings()[440] = "Este card ganha 500 de ATK para cada 'Guardião da Batalha de Lava' que você controla"
        strings()[441] = "Aumente o ATK desta carta em 500 pontos para cada 'Guardião da Batalha do Pântano' virado para cima no seu campo"
        strings()[442] = "Este card tem 100 de ATK e DEF para cada monstro do Tipo Máquina no campo, exceto este card"
        strings()[443] = "Aumenta o ATK deste card em 500 pontos para cada monstro do Tipo Máquina no campo, exceto este card"
        strings()[444] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de TERRA em 500 pontos e diminua o ATK de todos os monstros de VENTO em 400 pontos"
        strings()[445] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de VENTO em 500 pontos e diminua o ATK de todos os monstros de TERRA em 400 pontos"
        strings()[446] = "Enquanto este card permanecer com a face para cima no campo, aumente o ATK de todos os monstros de LUZ em 500 pontos e diminua o ATK de todos os monstros de TREVAS em 400 pontos"
        strings()[447] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros DARK em 500 pontos e diminua o ATK de todos os monstros LIGHT em 400 pontos"
        strings()[448] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de FOGO em 500 pontos e diminua o ATK de todos os monstros de ÁGUA em 400 pontos"
        strings()[449] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de ÁGUA em 500 pontos e diminua o ATK de todos os monstros de FOGO em 400 pontos"
        strings()[450] = "Ative este card escolhendo 1 monstro no seu Cemitério; Invoque o alvo por Invocação-Especial em Posição de Ataque. Quando este card deixar o campo, destrua esse monstro. Quando esse monstro for destruído, destrua este card"
        strings()[451] = "FLIP: Selecione 1 Magia em seu Cemitério; adicione o alvo à sua mão."
        strings()[452] = "FLIP: Selecione 1 Armadilha em seu Cemitério; adicione o alvo à sua mão."
        strings()[453] = "Esta carta pode realizar um segundo ataque durante cada Fase de Batalha."
        strings()[454] = "Quando o ATK de um monstro atacando esta carta for menor que a DEF desta carta, destrua o monstro atacante. O cálculo de dano se aplica normalmente."
        strings()[455] = "Grande Coala + Des Kanguro"
        strings()[458] = "Niwatori + Coroa Alada Azul"
        strings()[459] = "Monstro equipado ganha 800 de ATK/DEF para cada monstro com a face para cima que você controla."
        strings()[480] = "Ocubeam + Mega Thunderball"
        strings()[481] = "Funcionária da Sonica + Linda Headhunter"
        strings()[485] = "Você pode descartar este card; adicione até 2 'Dragão do Trovão' do seu Deck para a sua mão"
        strings()[486] = "Dragão do Trovão + Dragão do Trovão"
        strings()[488] = "Destrua todos os monstros equipados com Cards de Magia de Equipamento"
        strings()[489] = "Quando o monstro do seu oponente atacar, negue o ataque e termine a Fase de Batalha do seu oponente"
        // Backslash-escaped quotes put literal double quotes into the text. Other entries quote
        // card names with single quotes, so both quoting styles appear in what this method
        // returns.
        strings()[491] = "Este monstro não pode ser Invocado por Invocação-Normal ou Set Summon. Este card só pode ser Invocado por Invocação-Especial oferecendo \"Petit Moth\" como Tributo no 2º turno após \"Petit Moth\" ter sido equipado com o \"Casulo Evolucionário\""
        strings()[492] = "Este card não pode ser Invocado por Invocação-Normal ou Set Summon. Este card só pode ser Invocado por Invocação-Especial oferecendo como Tributo \"Petit Moth\" no 4º de seu turno após \"Petit Moth \" ter sido equipado com o \"Petit Moth\" \"Casulo Evolutivo\""
        strings()[493] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) oferecendo como Tributo 1 \"Petit Moth\" no seu 6º turno ou mais tarde após ele ter sido equipado com \"Casulo Evolucionário\" "
        strings()[494] = "Você pode escolher 1 \"Petit Moth\" que você controla; equipe este card em sua mão no alvo. Enquanto estiver equipado com este efeito, o ATK/DEF original desse \"Petit Moth\" se torna em o ATK/DEF de \"Casulo Evolucionário\""
        strings()[495] = "Nega todos os efeitos de Feitiço no campo. Uma vez por turno, durante a Fase de Apoio, você deve pagar 700 PV (isso não é opcional), ou este card será destruído"
        strings()[496] = "Nega todos os efeitos de outras Armadilhas no Campo"
        strings()[497] = "Ative 1 ou ambos estes efeitos (simultaneamente):1_Quando um monstro do oponente declarar um ataque: escolha o monstro atacante; coloque o alvo em Posição de Defesa.2_Selecione 1 monstro com a face para cima que você controla; equipe este card para esse alvo. Ele ganha 500 ATK"
        strings()[498] = "Envie 1 monstro do seu Deck para o Cemitério"
        strings()[499] = "Dragão branco de olhos azuis + Dragão branco de olhos azuis + Dragão branco de olhos azuis"
        strings()[503] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) oferecendo como Tributo 1 \"Alpha the Magnetic Warrior\", \"Beta the Magnetic Warrior\" e \" Gamma the Magnetic Warrior\" \" em sua mão e/ou campo. Você pode oferecer este card como Tributo e, em seguida, selecionar 1 \"Alpha the Magnetic Warrior\", \"Beta the Magnetic Warrior\" e \"Gamma the Magnetic Warrior\" em seu Cemitério; Especial Convoque-os"
        strings()[505] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial com \"Elegant Egotist\""
        strings()[506] = "Se \"Harpy Lady\" estiver no campo: Invoque por Invocação-Especial 1 \"Harpy Lady\" ou \"Sisters of the Harpy Lady\" da sua mão ou Deck"
        strings()[507] = "Você só pode equipar esta carta em \"Senhora Harpia\" ou \"Irmãs da Senhora Harpia\". Esta carta ganha 500 de ATK"
        strings()[508] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        // Slots 508, 509, 642, 646, 648 and 649 all hold the same sentence as separate literals. A
        // wording change has to be repeated in each one.
        strings()[509] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        strings()[516] = "Se esta carta atacar, ela é alterada para Posição de Defesa no final da Fase de Batalha, e sua posição de batalha não pode ser alterada até a Fase Final do seu próximo turno"
        strings()[517] = "Se esta carta atacar, ela será alterada para Posição de Defesa no final da Fase de Batalha, e sua posição de batalha não poderá ser alterada até a Fase Final do seu próximo turno"
        strings()[518] = "Esta carta pode atacar diretamente o seu oponente. Se esta carta atacar, ela é alterada para Posição de Defesa no final da Fase de Batalha. A Posição de Batalha desta carta não pode ser alterada até o final do seu próximo turno, exceto com efeito de carta"
        strings()[519] = "Se algum jogador equipar uma ou mais Cartas de Equipamento a esta carta: destrua essas Cartas de Equipamento"
        strings()[521] = "Descarte 1 card e escolha 1 monstro no campo; destrua-o"
        strings()[522] = "Selecione 1 monstro Besta ou Besta-Guerreira; ele ganha ATK igual à sua DEF atual (até a Fase Final), e se isso acontecer, ele é destruído durante a Fase Final"
        strings()[523] = "FLIP: Compre 1 carta"
        strings()[524] = "Um monstro que não seja do Tipo Zumbi atacando o \"Lagarto Elétrico\" não pode atacar no próximo turno"
        strings()[525] = "Quando um ou mais monstros com 2000 ATK ou menos forem Invocados: escolha 1 deles; destrua todos os cards com esse nome em sua mão e no Deck Principal de seu controlador"
        strings()[527] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (do seu Deck) oferecendo como Tributo um \"Zoa\" equipado com \"Metalmorph\""
        strings()[528] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (do seu Deck) oferecendo como Tributo um \"Dragão Negro de Olhos Vermelhos\" equipado com \"Metalmorph\""
        strings()[529] = "Selecione 1 monstro com a face para cima no campo; equipe este card no alvo. Ele ganha 300 de ATK/DEF. Se atacar, ele ganha ATK igual metade do ATK do alvo do ataque, somente durante o clculo De dano"
        strings()[530] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de TERRA"
        strings()[531] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de VENTO"
        strings()[532] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de LUZ"
        strings()[533] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de TREVAS"
        strings()[534] = "Se você Invocar um monstro de FOGO por Invocação-Tributo, você pode considerar este monstro como 2 Monstros Tributo para essa Invocação"
        strings()[535] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de ÁGUA"
        strings()[536] = "Você pode substituir esta carta por qualquer Monstro Material de Fusão. Ao fazer isso, o(s) outro(s) Monstro(s) Material de Fusão deve(m) ser o(s) correto(s)"
        strings()[537] = "Esta carta pode ser usada como substituto de 1 Matéria de Fusão cujo nome esteja mencionado na Carta de Monstro de Fusão, mas o(s) outro(s) material(is) deve(m) estar correto(s)"
        // Same text as slot 537. The similar texts at 536 and 539 are worded slightly differently
        // and are not exact copies.
        strings()[538] = "Esta carta pode ser usada como substituto de 1 Matéria de Fusão cujo nome esteja mencionado na Carta de Monstro de Fusão, mas o(s) outro(s) material(is) deve(m) estar correto(s)"
        strings()[539] = "Você pode substituir esta carta por qualquer Monstro Material de Fusão. Ao fazer isso, o(s) outro(s) Monstro(s) Material de Fusão devem ser os corretos"
        strings()[540] = "Você pode Invocar este card por Invocação-Ritual com \"Juramento da Fortaleza da Baleia\""
        strings()[541] = "Este card é usado para Invocar por Invocação-Ritual \"Baleia Fortaleza\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 7 ou mais"
        strings()[542] = "Você pode Invocar este card por Invocação-Ritual com \"Ritual do Lustro Negro\""
        strings()[543] = "Este card é usado para Invocar por Invocação-Ritual \"Soldado do Lustro Negro\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais"
        strings()[544] = "Este monstro só pode ser Invocado por Invocação-Ritual com a Carta de Magia de Ritual \"Novox's Prayer\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo"
        strings()[545] = "Esta carta é usada para invocar por ritual \"Guardião da Caveira\". Você também deve oferecer um monstro cujo level seja igual ou superior a 7 como um tributo a partir do campo ou da sua mão."
        strings()[546] = "Você pode Invocar este card por Invocação-Ritual com \"Maldição da Besta Mascarada\""
        strings()[547] = "Este card é usado para Invocar por Invocação-Ritual \"A Besta Mascarada\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais"
        strings()[548] = "Este monstro só pode ser Invocado por uma Invocação Ritual com a Carta de Magia Ritual \"Juramento da Espada Garma\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Sacrifício "
        strings()[549] = "Este card é usado na Invocação Ritual de \"Espada Garma\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo"
        strings()[552] = "Você pode Invocar este card por Invocação-Ritual com \"Renascimento Dokurorider\""
        strings()[553] = "Este card é usado para Invocar por Invocação-Ritual \"Dokurorider\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 6 ou mais"
        strings()[554] = "Este monstro só pode ser Invocado por uma Invocação Ritual com a Carta de Magia Ritual \"Ressurreição de Chakra\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Sacrifício "
        strings()[555] = "Este card é usado na Invocação Ritual de \"Chakra\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo"
        strings()[558] = "Aumente seus Pontos de Vida em 1000 pontos"
        strings()[559] = "Retorne todas as cartas da sua mão ao seu Deck e embaralhe-o. Depois disso, compre uma quantidade de cartas igual ao número de cartas retornadas"
        strings()[564] = "Quando este card ataca, é mudado para Posição de Defesa no final da Battle Phase. Esta posição não pode ser mudada até ao final do seu próximo turno"
        strings()[565] = "Você pode realizar 2 Invocações-Normal/Baixar neste turno, não apenas 1"
        strings()[566] = "Mude a posição de batalha de todos os monstros com a face para cima no campo"
        // Slot 567 is the only mode-dependent entry outside the two larger blocks. It follows the
        // same rule: it is written only when counterU is 0 or 1. Worked comparison: a flat 500 DEF
        // and 40% DEF describe the same gain only at 1250 DEF. Below 1250 the flat text is the
        // larger bonus, and above it the percentage text is larger.
        if ((duel as BrivoLor).counterU == 0){ strings()[567] = "Todos os monstros na Posição de Defesa ganham 500 de DEF" }
        if ((duel as BrivoLor).counterU == 1){ strings()[567] = "Todos os monstros na Posição de Defesa ganham 40% de DEF" }
        strings()[568] = "Descarte 1 card da sua mão. Diminua o ATK e DEF de todos os monstros no Campo do seu adversário em 500 pontos até o final deste turno"
        // Worked example from the text: 7 cards in the opponent's graveyard times 100 describes
        // 700 damage.
        strings()[569] = "Inflija ao seu adversário dano igual ao número de cards no Cemitério do seu adversário x 100 pontos"
        strings()[572] = "Invoque por Invocação-Especial 4 \"Ficha de Ovelha\" (Besta/TERRA/Nível 1/ATK 0/DEF 0) em Posição de Defesa. Elas não podem ser oferecidas como Tributo para uma Invocação-Tributo. Você não pode Invocar outros monstros no turno em que ativar este card (mas pode Baixá-los Normalmente)"
        strings()[578] = "\"Feral Imp\" + \"Snakeyashi\""
        strings()[580] = "Durante o cálculo de dano, se um monstro do seu oponente atacar (Efeito Rápido): você pode descartar este card; você não sofre dano de batalha dessa batalha"
        strings()[581] = "Ofereça como Tributo 1 \"Kuriboh\" com a face para cima; Invoque por Invocação-Especial tantas \"Fichas de Kuriboh\" (Tipo Demônio/TREVAS/Nível 1/ATK 300/DEF 200) quanto possível, em Posição de Defesa. Essas Fichas não podem ser oferecidas como Tributo para uma Invocação-Tributo"
        strings()[587] = "Descarte 1 card; pelo resto deste turno, reduza em 2 o Nível de todos os monstros na sua mão (mesmo depois que eles forem Invocados)."
        strings()[588] = "Selecione 1 Normal Monster do seu Cemitério e o Special Summon virado para cima na Posição de Ataque. Quando esta carta é removida do campo, destrua aquele monstro. Quando aquele monstro é removido do campo, destrua esta carta."
        strings()[589] = "Ative este card ao escolher 1 Monstro Normal no seu Cemitério; Invoque-o por Invocação-Especial em Posição de Defesa. Quando este card deixar o campo, destrua esse monstro. Quando esse monstro for destruído, destrua este card."
        strings()[591] = "'Cabelos de Cobras' + 'Dragão de Fogo da Terra Negra'"
        strings()[592] = "Adicione 1 Polimerização do seu Deck à sua mão"
        strings()[596] = "Este card pode ser activado apenas durante a sua Main Phase, quando 'Pessoas Correndo às Voltas', 'Pessoas Oprimidas', e 'Resistência Unida' estiverem no seu Campo com a face para cima. Envie todos os cards na mão do seu adversário para o Cemitério e destrúa todos os cards que o seu adversário controla no Campo"
        strings()[597] = "FLIP: Selecione 1 Trap Card no campo e destrua-o. Se a carta selecionada está virada para baixo, pegue-a e veja-a. Se for um Trap Card, destrua-o. Se for um Spell Card, retorne-o à sua posição original"
        strings()[598] = "Durante o próximo turno do seu oponente após você ativar esta carta, seu oponente não pode mudar as posições de batalha de seus monstros, a menos que use um efeito"
        strings()[599] = "Até a Fase Final, todos os efeitos de adicionar ou subtrair ATK ou DEF são invertidos. (Adições agora subtraem e subtrações agora adicionam. Multiplicações e divisões, incluindo efeitos de dobrar ou diminuir pela metade, não são afetados)"
        strings()[604] = "FLIP: Escolha 1 card no seu Cemitério; embaralhe o alvo no Deck"
        strings()[605] = "Quando esta carta é destruída em batalha e enviada ao Cemitério, inflija 500 de dano ao seu oponente. Além disso, você pode Special Summon até 2 \"Giant Germ\" do seu Deck para o seu lado do campo virados para cima na Posição de Ataque"
        strings()[606] = "Se este card for destruído em batalha e enviado para o Cemitério: ganhe 1000 PV e, depois, você pode Invocar por Invocação-Especial qualquer número de \"Momonga Ágil\" do seu Deck com a face para baixo em Posição de Defesa"
        strings()[607] = "FLIP: Revele todos os cards com a face para baixo no campo (Efeitos de Virar não são ativados) e, depois, devolva-os às suas posições originais"
        strings()[608] = "Este card é usado para a Invocação-Ritual de \"Hamburguer Faminto\". Você também deve oferecer como Tributo monstros da sua mão ou do campo cuja soma dos Níveis seja igual a 6 ou mais"
        strings()[609] = "Você pode Invocar este card por Invocação-Ritual com \"Receita do Hambúrguer\""
        strings()[610] = "Quando seu oponente ativar \"Espanador de Penas da Harpia\": negue seu efeito e, se isso acontecer, destrua todas as Magias e Armadilhas que seu oponente controla"
        strings()[611] = "Você pode Activar o efeito deste card quando o seu adversário usar um Card de Magia, Armadilha ou Monstro de Efeito que destrua um ou mais Cards de Armadilha no seu Campo. Ao invés disso, destrua este card"
        strings()[612] = "Ganha 300 de ATK e DEF para cada \"Lady Harpia\" no campo"
        strings()[615] = "Você somente pode ativar esta carta quando \"Pote da Ganância\" for ativado. Negue o efeito de \"Pote da Ganância\". Você compra 1 carta de seu Deck"
        strings()[617] = "Esta carta perde 400 de ATK para cada carta na mão do seu controlador"
        strings()[618] = "Se esta carta é Normal Summoned, destrua-a. Esta carta perde 200 de ATK para cada monstro que o seu oponente controla"
        strings()[619] = "Se esta carta é Normal Summoned, destruir o cartão. Se o seu oponente controla 1 ou mais monstros, diminua o ATK desta carta por 1000 pontos"
        strings()[620] = "Se o ATK de um monstro chamado por seu oponente (excluindo Invocação Especial) é de 500 pontos ou menos, o monstro é destruído"
        strings()[621] = "Se o DEF de um monstro chamado por seu oponente (excluindo Invocação Especial) é de 500 pontos ou menos, o monstro é destruído."
        strings()[626] = "Você ganha 800 LPs"
        strings()[627] = "Você ganha 400 LPs"
        strings()[628] = "Diminua os Pontos de Vida de seu oponente por 300 pontos"
        // Worked example of the condition in this text: with the opponent at 3000 LP or less, the
        // card cannot be activated. At 3500 LP it can, and it would describe leaving 2500.
        strings()[638] = "Inflija 1000 pontos de dano nos LPs de seu oponente. Você não pode ativar esta carta se os LPs de seu oponente forem 3000 ou menos"
        strings()[639] = "Inflija 1000 pontos de dano aos Life Points do seu adversário e 500 pontos de dano aos seus Life Points"
        strings()[640] = "Se este for o único card na sua mão, você pode Invocá-lo por Invocação-Normal sem oferecer Tributo"
        strings()[641] = "Se seu oponente controlar pelo menos 2 monstros a mais que você, você pode Invocar este card por Invocação-Especial (da sua mão)"
        strings()[642] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        strings()[646] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        strings()[648] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        strings()[649] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente"
        strings()[650] = "Durante a Fase Principal de qualquer duelista: Invoque este card por Invocação-Especial como um Monstro Normal (Tipo Réptil/TERRA/Nível 4/ATK 1600/DEF 1800). (Este card ainda é considerado um Card de Armadilha)"
        strings()[651] = "Special Summon 1 monstro Plant-Type de Nível 2 ou menor da sua mão"
        strings()[652] = "Invoque por Invocação-Especial 1 Monstro Normal de Nível 5 ou mais da sua mão"
        strings()[654] = "Descarte 1 monstro de Nível 8; compre 2 cards"
        strings()[655] = "Ofereça 1 monstro como Tributo; faça com que seu oponente ofereça 1 monstro como Tributo (sem obter efeitos)"
        strings()[656] = "Requer 3 Tributos para ser Invocado por Invocação-Normal (não pode ser Baixado Normalmente). A Invocação-Normal deste card não pode ser negada. Quando Invocado por Invocação-Normal, cards e efeitos não podem ser ativados. Nenhum duelista pode escolher este card como alvo de efeitos de card. Uma vez por turno, durante a Fase Final, se este card foi Invocado por Invocação-Especial: envie-o para o Cemitério. Você pode oferecer 2 monstros como Tributo; destrua todos os monstros que seu oponente controla. Este card não pode declarar um ataque no turno em que este efeito for ativado"
        strings()[657] = "Requer 3 Tributos para ser Invocado por Invocação-Normal (não pode ser Baixado Normalmente). A Invocação-Normal deste card não pode ser negada. Quando Invocado por Invocação-Normal, cards e efeitos não podem ser ativados. Uma vez por turno, durante a Fase Final, se este card foi Invocado por Invocação-Especial: envie-o para o Cemitério. Ganha 1000 de ATK/DEF para cada card na sua mão. Se um ou mais monstros forem Invocados por Invocação-Normal ou Especial no campo do seu oponente em Posição de Ataque: esses monstros perdem 2000 de ATK e, depois, se algum deles tiver o ATK reduzido a 0 como resultado, destrua-o"
        // Worked example from the text: at 4000 LP a player may pay up to 3900, leaving exactly
        // 100, and the card is described as gaining that same 3900 in ATK and DEF.
        strings()[658] = "Não pode ser Invocado por Invocação-Especial. Requer 3 Tributos para ser Invocado por Invocação-Normal (não pode ser Baixado Normalmente). A Invocação-Normal deste card não pode ser negada. Quando Invocado por Invocação-Normal, outros cards e efeitos não podem ser ativados. Quando este card for Invocado por Invocação-Normal: você pode pagar PV até restarem apenas 100; este card ganha ATK/DEF igual aos PV pagos. Você pode pagar 1000 PV e, depois, escolha 1 monstro no campo; destrua o alvo"
        strings()[665] = "Quando esta carta é Invocada por Invocação Normal ou Invocação Flip, altere-a para a Posição de Defesa. Esta carta pode atacar mesmo enquanto estiver na Posição de Defesa, quando esta carta ataca em posição de defesa aplica o ATK desta carta para o cálculo de dano"
        strings()[666] = "Quando seu oponente ativar um Card de Armadilha durante a Fase de Batalha: negue a ativação e, se isso acontecer, destrua-o"
        strings()[667] = "O limite de cards na mão de cada duelista se torna 3"
        strings()[668] = "Não há limite para o número de cards na mão de cada duelista"
        strings()[669] = "Esta carta não pode ser Normal Summoned ou Set. Esta carta somente pode ser Special Summoned por remover do jogo 1 monstro EARTH do seu Cemitério. Durante a Battle Phase do seu oponente, esta carta ganha 300 de ATK"
        strings()[670] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) ao banir 1 monstro de FOGO do seu Cemitério. Ganha 300 de ATK apenas durante sua Fase de Batalha"
        strings()[671] = "Este card não pode ser Invocado/Baixado por Invocação-Normal. Este card só pode ser Invocado por Invocação-Especial ao banir 1 monstro VENTO do seu Cemitério. Durante a Fase Final do seu oponente, você pode selecionar 1 monstro com a face para cima que seu oponente controla e mudar a sua posição de batalha"
        strings()[672] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) ao banir 1 monstro de ÁGUA do seu Cemitério. Uma vez por turno, durante a Fase de Apoio do seu oponente: você pode escolher 1 monstro com a face para cima que seu oponente controla; mude a posição de batalha do alvo e, se isso acontecer, ele não pode mudar sua posição de batalha pelo resto deste turno"
        strings()[673] = "Esta carta não pode ser Normal Summoned ou Set. Esta carta somente pode ser Special Summoned por remover do jogo 2 monstros LIGHT do seu Cemitério. Somente durante a Battle Phase do seu oponente, todos os monstros que ele controla perdem 300 de ATK"
        strings()[674] = "Nenhum duelista pode escolher monstros Dragão no campo como alvo de efeitos de card."
        strings()[675] = "Invoque por Invocação-Especial até 2 monstros Dragão da sua mão. 'Senhor dos Dragões' deve estar no campo para que você possa ativar e resolver este efeito"
        strings()[677] = "Durante cada uma das suas Fases de Apoio: este card ganha 700 de ATK"
        strings()[678] = "Este card requer um custo de 1000 Life Points para atacar"
        strings()[679] = "Pague 500 Pontos de Vida. Anule a ativação de uma Carta Armadilha e retorne-a à sua posição original"
        strings()[680] = "Quando uma Armadilha for ativada: negue a ativação e, se isso acontecer, embaralhe esse card no Deck"
        strings()[681] = "Os dois duelistas devem Baixar Cards de Magia antes de ativá-los e não podem ativá-los até seu próximo turno depois de Baixá-los"
        strings()[682] = "Ative este card ao escolher 1 monstro que seu oponente controla; ele não pode atacar ou mudar sua posição de batalha. Quando ele deixar o campo, destrua este card. Uma vez por turno, durante sua Fase de Apoio: cause 500 de dano ao seu oponente. Esse monstro deve estar no campo para ativar e resolver este efeito"
        strings()[683] = "Quando este card declarar um ataque: lance uma moeda e escolha cara ou coroa. Se você perder, perca metade dos seus PV"
        strings()[684] = "Este card não pode declarar um ataque a não ser que você ofereça 1 monstro como Tributo"
        strings()[686] = "Uma vez enquanto estiver com a face para cima no campo, durante o cálculo de dano do turno do seu oponente, se este card estiver sendo atacado (Efeito Rápido): você pode escolher o monstro atacante; o ATK do alvo se torna 0 apenas durante o cálculo de dano"
        // Slots 686, 687 and 688 share this exact text as three separate literals.
        strings()[687] = "Uma vez enquanto estiver com a face para cima no campo, durante o cálculo de dano do turno do seu oponente, se este card estiver sendo atacado (Efeito Rápido): você pode escolher o monstro atacante; o ATK do alvo se torna 0 apenas durante o cálculo de dano"
        strings()[688] = "Uma vez enquanto estiver com a face para cima no campo, durante o cálculo de dano do turno do seu oponente, se este card estiver sendo atacado (Efeito Rápido): você pode escolher o monstro atacante; o ATK do alvo se torna 0 apenas durante o cálculo de dano"
        strings()[689] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) ao oferecer como Tributo 1 'Sanga do Trovão', 'Kazejin' e 'Suijin'"
        strings()[694] = "Esta carta não pode ser Normal Summoned ou Set"
        strings()[695] = "VIRE: Você pode escolher até 2 monstros no campo; devolva os alvos para a mão"
        strings()[696] = "VIRE: Você pode devolver até 3 monstros no Campo para a mão dos seus donos"
        strings()[697] = "Se este card for atacado por um monstro, depois do cálculo de dano: devolva esse monstro para a mão"
        strings()[699] = "Uma vez por turno, você pode: escolher 1 Cabeça de Canhão X que você controla; equipe este card no alvo, OU: desequipe este card e Invoque-o por Invocação-Especial. Um monstro equipado com este card ganha 400 de ATK/DEF e, além disso, se o monstro equipado seria destruído em batalha ou por um efeito de card, em vez disso, destrua este card"
        strings()[700] = "Uma vez por turno, você pode: escolher 1 Cabeça de Canhão X ou Cabeça de Dragão Y que você controla; equipe este card no alvo, OU: desequipe este card e Invoque-o por Invocação-Especial. Um monstro equipado com este card ganha 600 de ATK/DEF e, além disso, se o monstro equipado seria destruído em batalha ou por um efeito de card, em vez disso, destrua este card"
        strings()[701] = "Os Cards de Armadilha, bem como seus efeitos no campo, não podem ser ativados. Negue todos os efeitos de Armadilha no campo"
        strings()[702] = "Cards de Magia e seus efeitos no campo não podem ser ativados. Negue todos os efeitos de Magia no campo"
        strings()[707] = "Invoque este card por Invocação-Especial em Posição de Defesa como um Monstro de Efeito (Aqua/ÁGUA/Nível 10/ATK 0/DEF 3000). (Este card ainda é considerado uma Armadilha.) Se Invocado desta forma, este card não pode atacar"
        strings()[708] = "Invoque este card por Invocação-Especial em Posição de Defesa como um Monstro de Efeito (Tipo Máquina/TERRA/Nível 4/ATK 0/DEF 2000). (Este card ainda é considerado um Card de Armadilha.) Enquanto você controlar um 'Dispositivo Verde', 'Dispositivo Vermelho' e 'Dispositivo Amarelo', este card ganha 3000 de ATK"
        strings()[709] = "Quando este card for Invocado por Invocação-Normal ou Especial: você pode adicionar 1 'Dispositivo Vermelho' do seu Deck à sua mão"
        strings()[710] = "Quando este card for Invocado por Invocação-Normal ou Especial: você pode adicionar 1 'Dispositivo Amarelo' do seu Deck a sua mão"
        strings()[711] = "Quando este card for Invocado por Invocação-Normal ou Especial: você pode adicionar 1 'Dispositivo Verde' do seu Deck a sua mão"
        strings()[712] = "Ganha 500 de ATK para cada monstro Dragão que seu oponente controla ou no Cemitério dele"
        strings()[713] = "Adicione 1 'Blader Notável' do seu Deck ou Cemitério ã sua mão"
        strings()[716] = "Quando este card for Invocado por Invocação-Normal enquanto você controlar 'O Cavaleiro da Rainha': você pode Invocar por Invocação-Especial 1 'O Cavaleiro do Valete' do seu Deck"
        strings()[720] = "Se este card for enviado do campo para o Cemitério: adicione 1 monstro com 1500 ou menos de ATK do seu Deck à sua mão"
        strings()[721] = "Se este card for enviado do campo para o Cemitério: adicione 1 monstro com 1500 ou menos de DEF do seu Deck à sua mão"
        strings()[722] = "Quando esta carta é enviada ao Cemitério, você ganha 1000 LPs"
        strings()[723] = "Quando esta carta é enviada ao Cemitério, seu oponente ganha 1000 LPs"
        // The lookup happens only after every write has run, so the result always reflects the
        // current counterU. An index outside the table's bounds throws here rather than returning
        // the default text.
        return strings()[index]
    }

}
