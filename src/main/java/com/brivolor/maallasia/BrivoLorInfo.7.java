package com.brivolor.maallasia;

import java.util.Arrays;

/**
 * Holds a table of Portuguese card texts keyed by an int index. The indices are sparse: 2, 14, 18
 * and 21 carry text, while every slot in between reads "Sem efeito". Look a text up by its index
 * and never by its position among the entries.
 */
public class BrivoLorInfo
{
    /**
     * No code in this class creates this array, so it must be assigned before textportugues is
     * called. It needs at least 550 slots, because the highest index written is 549. If the field
     * is null, Arrays.fill throws NullPointerException. If the array is shorter, the first write
     * past its end throws ArrayIndexOutOfBoundsException, and the slots before that write are left
     * filled. The field is package-private, so other classes in the package can read or replace
     * the array. After any call it holds the whole table, not only the text that was returned.
     */
    String todastexto [];

    // Fills the table with the Portuguese card texts and returns the one at the given index;
    // indices without a text of their own read "Sem efeito".
    public String textportugues(int numero)
    {
        // The fill must run before the writes below. If the order were reversed, every card text
        // would be overwritten with "Sem efeito". Because the fill runs on every call, it also
        // discards anything stored into the array since the last call, so each call rebuilds the
        // same table. Slots past 549 in a longer array also end up as "Sem efeito".
        Arrays.fill (todastexto, "Sem efeito");

        // Each call repeats all 229 writes from here down to index 549; nothing is cached between
        // calls. A caller that looks up many indices pays for the full rebuild on every lookup.
        // Each index is written exactly once. If an index were written twice, only the later
        // string would survive, silently. This entry and the others of the form "name + name" (14,
        // 18, 21, 28, 66, 85, 101, 499 and more) hold two or three card names joined by " + "
        // instead of an effect sentence. The returned string is the only way a caller can tell
        // which form it got.
        todastexto[2] = "Manipulador de Chamas + Masaki, o Espadachim Lendário";
        todastexto[14] = "Ovo de Monstro + Alma de Hinotama";
        todastexto[18] = "Grama de Fogo + Pequeno Dragão";
        todastexto[21] = "Petit Angel + Oveja Mística nº 2";
        todastexto[28] = "Servo Caveira + Dissolvedor de Pedra";
        // Entries are not all in Portuguese. Some card names here and elsewhere ("Petit Angel",
        // "Dark Hole", "Raigeki", "Thunder") stay in other languages. A caller that matches on the
        // text must use each string exactly as stored.
        todastexto[39] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Guerreiro.";
        todastexto[40] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Besta.";
        todastexto[41] = "Aumenta em 300 o ATK E DEF de um monstro tipo Zumbi.";
        todastexto[42] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Mago.";
        todastexto[43] = "Aumenta em 300 o ATK E DEF de um monstro do tipo Água.";
        todastexto[44] = "Todos os monstros do tipo dragão passam para uma posição de defesa e permanecem nesta posição enquanto a carta é ativada.";
        todastexto[45] = "Aumenta o ATK e DEF dos monstros do tipo Inseto, Besta, Grama e Besta Guerreira em 200 pontos.";
        todastexto[46] = "Aumenta o ATK e DEF dos monstros do tipo Dinossauro, Zumbi e Pedra em 200 pontos.";
        todastexto[47] = "Aumenta o ATK e DEF dos monstros do tipo Dragão, Besta Alada e Trovão em 200 pontos.";
        todastexto[48] = "Aumenta o ATK e DEF de monstros do tipo Guerreiro e Fera Guerreira em 200 pontos.";
        todastexto[49] = "Aumenta o ATK e DEF dos monstros do tipo Peixe, Serpente Marinha, Trovão e Água em 200 pontos, mas diminui o ATK e DEF em 200 pontos dos monstros do tipo Máquina e Pyro.";
        todastexto[50] = "Aumenta o ATK e DEF dos monstros do tipo Demônio e Feiticeiro em 200 pontos, mas diminui o ATK e DEF dos monstros do tipo Fada em 200 pontos.";
        todastexto[51] = "Destrua todos os monstros no campo.";
        todastexto[52] = "Destrua todos os monstros do campo do seu oponente.";
        todastexto[53] = "Aumente seus pontos vitais em 500.";
        todastexto[54] = "Diminua em 200 pontos vitais do seu oponente.";
        todastexto[55] = "Diminua em 500 pontos vitais do seu oponente.";
        todastexto[56] = "Destrua um monstro com a face para cima, aquele com o menor ATK do seu oponente.";
        // Indices 39 to 43 and 87 to 97 share one pattern: +300 ATK and DEF for a single monster
        // type. The type name is only part of the sentence, with no separate field. Code that
        // needs the type or the amount has to keep its own mapping by index.
        todastexto[57] = "Destrua o monstro invocado do seu oponente com ATK 1000 ou mais.";
        todastexto[58] = "Funda 2 ou mais monstros de material de fusão para formar um novo monstro de fusão.";
        todastexto[59] = "Destrua 1 carta armadilha virada para cima no campo.";
        todastexto[60] = "Selecione 2 dos seus monstros e 1 do seu oponente e destrua-os.";
        todastexto[66] = "M-Guerreiro N°1 + M-Guerreiro N°2";
        todastexto[70] = "Virar: Destrua 1 carta de armadilha no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma armadilha, destrua-a, caso contrário, vire-a com a face para baixo.";
        todastexto[85] = "Armada + Dragão Escudo de Um Olho";
        todastexto[87] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Demônio.";
        todastexto[88] = "Aumenta em 300 o ATK E DEF de um monstro tipo Inseto.";
        todastexto[89] = "Aumenta o ATK E DEF de um monstro do tipo Grama em 300.";
        todastexto[90] = "Aumenta o ATK E DEF em 300 de um monstro tipo Fada.";
        todastexto[91] = "Aumenta em 300 o ATK E DEF de um monstro tipo Dragão.";
        todastexto[92] = "Aumenta o ATK E DEF de um monstro do tipo Thunder em 300.";
        todastexto[93] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Besta Guerreira.";
        // A few values appear in more than one pattern. 53 and 98 raise life points by 500 and
        // 600, and 54, 55, 99 and 276 lower the opponent's by 200, 500, 600 and 800. Only the
        // number in the text differs between them.
        todastexto[94] = "Selecione 1 dos monstros do seu oponente e coloque-o em posição de ataque e vire-o com a face para cima se estiver com a face para baixo.";
        todastexto[95] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Máquina.";
        todastexto[96] = "Aumenta o ATK E DEF em 300 de um monstro do tipo Dinossauro.";
        todastexto[97] = "Aumenta o ATK E DEF de um monstro do tipo Besta Alada em 300.";
        todastexto[98] = "Aumente seus pontos vitais em 600.";
        todastexto[99] = "Diminua em 600 pontos vitais do seu oponente.";
        todastexto[100] = "Todos os monstros com a face para baixo do seu oponente são virados para cima. Este card permanece no campo por 3 turnos do seu oponente e enquanto permanecer no campo, os monstros do seu oponente não podem atacar.";
        todastexto[101] = "Ogro de Aço No. 1 + Dragão Menor";
        todastexto[105] = "Virar: Escolha e destrua 1 carta mágica no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma carta mágica, destrua-a, caso contrário, vire-a com a face para baixo.";
        todastexto[106] = "Presa de Prata + Espinhos do Mundo Sombrio";
        todastexto[107] = "Virar:Destrua 1 monstro no campo.";
        todastexto[109] = "Turno: Devolva 1 monstro do campo para a mão de seu dono.";
        todastexto[117] = "Selecione 1 monstro do seu cemitério ou do cemitério do seu oponente e coloque-o sob seu controle no seu campo com a face voltada para cima em posição de ataque ou defesa.";
        todastexto[118] = "Compre 2 cartas do seu baralho.";
        todastexto[123] = "O jogador que tiver esta carta na mão junto com a Perna Esquerda, Perna Direita, Braço Esquerdo e Braço Direito do Proibido vence instantaneamente o duelo.";
        todastexto[124] = "Gaia, o cavaleiro feroz + maldição do dragão";
        todastexto[131] = "Um monstro Água equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[138] = "Kuwagata @ + Besouro Hércules";
        todastexto[139] = "Compre 1 carta do seu baralho.";
        todastexto[149] = "Aumenta o ATK desta carta em 100 pontos para cada monstro tipo máquina virado para cima no campo";
        todastexto[150] = "Descarte 1 carta da sua mão. Negue a ativação de uma carta mágica e destrua-a.";
        todastexto[151] = "Pague 1000 pontos de vida. Negue a ativação de uma carta armadilha e destrua-a";
        todastexto[154] = "Um monstro do tipo máquina equipado com esta carta aumenta seu ATK ou DEF em 700 pontos. Você não pode alterar sua escolha enquanto esta carta permanecer virada para cima no campo.";
        todastexto[158] = "Um monstro Vento equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[159] = "Um monstro de Luz equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[160] = "Um monstro de Fogo equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[167] = "Você pode ativar um dos seguintes efeitos:1_Aumentar o ATK de todos os monstros no seu lado do campo em 200 pontos até o final do turno em que você ativou esta carta.1_Aumentar a DEF de todos os monstros no seu lado do campo em 500 pontos até o final do turno em que você ativou esta carta.";
        todastexto[168] = "Aumenta a DEF de um monstro com a face para cima no campo em 700 pontos até o final do turno em que esta carta for ativada.";
        todastexto[169] = "Aumenta o ATK de um monstro com a face para cima no campo em 700 pontos até o final do turno em que esta carta for ativada.";
        todastexto[170] = "Diminua em 500 pontos a DEF de um monstro com a face para cima no campo até o final do turno em que esta carta for ativada.";
        todastexto[171] = "Selecione um monstro com a face para cima no campo. Aumente o ATK do monstro selecionado em 100 pontos para cada monstro em seu cemitério até o final do turno em que este card for ativado.";
        todastexto[172] = "Diminua em 700 pontos o ATK de um monstro atacante do seu oponente até o final do turno em que esta carta for ativada.";
        // Card names are quoted in several ways across the table. They may be unquoted, in single
        // quotes (180 to 182, 205, 373) or in escaped double quotes (491 onward). Display code
        // receives whichever style is stored.
        todastexto[180] = "Quando seu oponente ativa 'Dark Hole' os monstros do seu lado do campo não são destruídos.";
        todastexto[181] = "Quando seu oponente ativa 'Raigeki' todos os monstros do seu oponente são destruídos em vez dos seus.";
        todastexto[182] = "Você pode ativar esta carta quando seu oponente ativar 'Monster Reborn'. Ela nega o efeito de 'Monster Reborn'.";
        todastexto[183] = "Devolva todas as cartas de magia e armadilha para as mãos de seus respectivos donos";
        todastexto[184] = "Destrua uma carta mágica ou armadilha no campo";
        todastexto[185] = "Quando este card destrói um monstro como resultado de uma batalha, você ganha pontos de vida em uma quantidade igual ao ATK do monstro destruído.";
        todastexto[188] = "Um monstro das Trevas equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[195] = "Selecione um monstro sob o controle do seu oponente. Ele não pode atacar ou mudar sua posição de batalha. Se o monstro for destruído, destrua este card.";
        todastexto[196] = "Você pode ativar este card durante a Fase de Batalha do oponente. Pegue 2 cards que não sejam de monstro do seu Deck e selecione 1 dos seus cards de monstro no seu campo, depois embaralhe seu Deck. Embaralhe os 3 cards selecionados e coloque-os coloque-os no campo com a face voltada para baixo em posição de defesa. Os 2 cards selecionados do seu Deck são tratados como cards de monstro (ATK 0/DEF 0) e são destruídos no final da Fase de Batalha.";
        todastexto[197] = "Negue o ataque de um monstro do oponente e cause dano ao seu oponente em uma quantidade igual ao ATK do monstro";
        todastexto[198] = "Você só pode ativar este card quando um monstro do oponente declarar um ataque. Destrua todos os monstros em posição de ataque no campo do oponente.";
        todastexto[202] = "Quando os monstros do seu oponente atacarem, aumente seus pontos de vida em uma quantidade igual ao ATK do monstro.";
        todastexto[205] = "Aumenta o ATK deste monstro em 300 pontos para cada 'Dark Magician' ou 'Black Chaos Dark Magician' no cemitério";
        todastexto[206] = "Aumenta a DEF de um monstro com a face para cima no campo em 500 pontos até o final do turno em que esta carta for ativada.";
        todastexto[207] = "Aumenta o ATK de um monstro com a face para cima no campo em 500 pontos até o final do turno em que esta carta for ativada.";
        todastexto[214] = "Um monstro da Terra equipado com esta carta aumenta seu ATK em 400 pontos e diminui sua DEF em 200 pontos.";
        todastexto[218] = "Rei Rex de Duas Cabeças + Dragão Rastejante #2";
        todastexto[222] = "Trakodon + Víbora Flamejante";
        todastexto[229] = "Guardião do Labirinto + Protetor do trono";
        todastexto[242] = "Boi de Batalha + Cavaleiro Místico";
        todastexto[253] = "Um Monstro de Fogo equipado com esta carta ganha 700 pontos de ATK";
        todastexto[254] = "Um Monstro do tipo Inscet equipado com esta carta ganha 700 pontos de ATK";
        todastexto[255] = "Durante sua Fase de Batalha seus monstros ganham 200 pontos de ATK";
        todastexto[256] = "Aumenta a DEF dos monstros do seu lado do campo em 300 pontos";
        todastexto[257] = "Enquanto esta carta permanecer virada para cima no campo, seu oponente deve revelar sua mão. Seu oponente aumenta seus pontos de vida em 1000 pontos em cada uma de suas Standby Phases se ele tiver uma carta mágica em sua mão.";
        todastexto[258] = "Você ganha 500 pontos vitais toda vez que compra uma(s) carta(s).";
        todastexto[259] = "Você pode ativar esta carta quando seu oponente tiver 3000 pontos de vida ou menos. Inflija 500 pontos de dano aos pontos de vida do oponente em cada uma de suas Fases de Apoio.";
        // This is the same text as index 70. The two slots hold separate literals, so editing one
        // leaves the other unchanged. Indices 105 and 277 are close in the same way, differing
        // only by the leading "Virar:".
        todastexto[263] = "Virar: Destrua 1 carta de armadilha no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma armadilha, destrua-a, caso contrário, vire-a com a face para baixo.";
        todastexto[266] = "Diminua em 500 os pontos de vida do seu oponente para cada monstro que seu oponente tiver no campo.";
        todastexto[275] = "Turnover:Ambos os jogadores descartam todas as cartas de suas mãos. Depois disso, ambos os jogadores compram 5 cartas de seus respectivos Decks.";
        todastexto[276] = "Diminua em 800 pontos vitais do seu oponente.";
        todastexto[277] = "Escolha e destrua 1 carta mágica no campo. Se o alvo desta carta estiver com a face para baixo, vire-a para cima. Se a carta for uma carta mágica, destrua-a, caso contrário, vire-a com a face para baixo.";
        todastexto[278] = "Destrua todas as cartas mágicas e armadilhas no campo";
        todastexto[279] = "Destrua todas as cartas mágicas e armadilhas sob o controle do oponente";
        todastexto[281] = "Servo Caveira + Guerreiro de Batalha";
        todastexto[292] = "Selecione um monstro com a face para cima no campo; O ATK original do monstro é reduzido pela metade até o final do turno.";
        todastexto[295] = "Selecione um monstro do oponente e coloque-o em posição de defesa";
        todastexto[307] = "Takuhee + Templo da Caveira";
        todastexto[309] = "Urso Panda Francês + Ryu-Kishin";
        todastexto[335] = "Selecione um monstro sob o controle do seu oponente. Ele não pode atacar ou mudar sua posição de batalha. Ele também diminui seu ATK em 700 pontos. Se o monstro for destruído, destrua este card.";
        todastexto[364] = "Um monstro equipado com este card aumenta seu ATK E DEF em 500 pontos. Quando este card é enviado para o cemitério, ele retorna para o topo do seu deck.";
        todastexto[365] = "Aumenta o ATK e DEF desta carta em 300 pontos para cada carta na sua mão";
        todastexto[366] = "Um monstro equipado com este card aumenta seu ATK E DEF em 700 pontos. Quando este card é enviado do campo para o cemitério, ele retorna para o topo do seu deck.";
        todastexto[368] = "Dragão Negro de Olhos Vermelhos + Dragão Meteoro";
        todastexto[369] = "Quando houver 3 cartas '7' viradas para cima no seu campo, compre 3 cartas do seu baralho e destrua todas as cartas '7'. Quando for enviado do campo para o cemitério, aumenta seu pontos vitais em 700 pontos.";
        todastexto[371] = "Cada jogador deve descartar toda a sua mão e comprar o mesmo número de cartas que tinha.";
        todastexto[372] = "Duplique o ATK de todos os monstros do tipo Máquina com a face para cima no seu lado do campo até o final do turno. Durante o final do turno, destrua os monstros afetados por este efeito.";
        todastexto[373] = "Se você controlar um 'Dragão Branco de Olhos Azuis': destrua todos os monstros que seu oponente controla. 'Dragão Branco de Olhos Azuis' não pode atacar no turno em que você ativar este card.";
        // Indices 374 and 375 hold identical text. The same holds for 508 and 509 and for 537 and
        // 538. Each of these pairs must be kept in step by hand when one is edited.
        todastexto[374] = "Quando este card for enviado da sua mão ou deck para o Cemitério pelo efeito de um card do oponente: Invoque este card por Invocação-Especial.";
        todastexto[375] = "Quando este card for enviado da sua mão ou deck para o Cemitério pelo efeito de um card do oponente: Invoque este card por Invocação-Especial.";
        todastexto[376] = "Aumente o ATK deste Monstro em 100 pontos para cada monstro em seu cemitério.";
        todastexto[377] = "Descarte até 3 cards de monstro da sua mão para o cemitério.";
        todastexto[378] = "Quando exatamente 1 monstro for destruído em batalha e enviado para o Cemitério: Invoque esse monstro por Invocação-Especial no mesmo lado do campo em que ele estava, na mesma posição de batalha que estava quando foi destruído.";
        todastexto[381] = "Crânio Invocado + Dragão Negro de Olhos Vermelhos";
        todastexto[384] = "Enquanto este card estiver no campo: qualquer jogador pode Invocar um Monstro de Fusão por Invocação-Fusão sem usar 'Polimerização', mas Monstros Materiais de Fusão são banidos em vez de serem enviados para o Cemitério.";
        todastexto[385] = "Esta carta ganha 400 de ATK E DEF para cada carta em sua mão";
        todastexto[386] = "Destrua todos os cards de Magia de Campo no campo. Diminua em 500 pontos os pontos de vida de cada jogador em sua Fase de Apoio.";
        // The two choices are numbered inline with "1_" and "2_". There are no line breaks, so the
        // returned string is one line and any splitting into options is left to the caller.
        todastexto[387] = "Ative 1 destes efeitos: 1_Aumente seus pontos de vida em 1200 pontos 2_Diminua os pontos de vida do seu oponente em 800 pontos";
        todastexto[388] = "Destrua todos os monstros do tipo Peixe com a face para cima no campo";
        todastexto[389] = "Destrua todos os monstros do tipo Pedra com a face para cima no campo";
        todastexto[390] = "Destrua todos os monstros do tipo Inseto com a face para cima no campo";
        todastexto[391] = "Destrua todos os monstros do tipo Máquina com a face para cima no campo";
        todastexto[392] = "Destrua todos os monstros do tipo Demônio com a face para cima no campo";
        todastexto[393] = "Destrua todos os monstros do tipo Guerreiro com a face para cima no campo";
        todastexto[394] = "Destrua todos os monstros do tipo Feiticeiro com a face para cima no campo";
        todastexto[397] = "Atacante Terrestre Bugroth + Sentinela dos Mares";
        todastexto[398] = "Neste turno, você não sofre dano de batalha dos monstros do seu oponente. Neste turno, seus monstros não podem ser destruídos em batalha.";
        todastexto[399] = "Se você controlar 'Dark Wizard': escolha 1 monstro que seu oponente controla; destrua o alvo.";
        todastexto[400] = "Aumenta o ATK dos monstros da Terra em 500 pontos e diminui a DEF deles em 400 pontos";
        todastexto[401] = "Aumenta o ATK dos monstros do Vento em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[402] = "Aumenta o ATK dos monstros de Fogo em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[403] = "Aumenta o ATK dos monstros de Água em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[404] = "Aumenta o ATK dos monstros de Luz em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[405] = "Aumenta o ATK dos monstros das Trevas em 500 pontos e diminui sua DEF em 400 pontos";
        todastexto[406] = "O nome deste card é tratado como 'Umi' Reduz em 1 o nível dos monstros de Água nas mãos e campos de ambos os jogadores. Todos os monstros de Água ganham 200 pontos de ATK E DEF";
        todastexto[408] = "Selecione e controle um dos monstros do seu oponente até o final do seu turno";
        todastexto[409] = "Compre 3 cartas e depois descarte 2 cartas";
        todastexto[422] = "Senhor da Lâmpada + Invasor de outra dimensão";
        todastexto[424] = "Raimundos da espada vermelha + Fireyarou";
        todastexto[426] = "Cabelo de Cobra + Dragão Zumbi";
        // This is one of the longest entries, alongside 93 (index 196). The method places no
        // length limit on a text, so a caller with limited display space must wrap or cut it.
        todastexto[431] = "Uma vez por turno: Você pode jogar uma moeda e escolher Cara ou Coroa. Se acertar, destrua todos os monstros que seu oponente controla. Se errar, destrua tantos monstros que você controla quanto possível e, se isso acontecer, você sofre dano igual à metade do ATK total que aqueles monstros destruídos tinham enquanto estavam com a face para cima no campo";
        todastexto[432] = "Mago do Tempo + Bebê Dragão";
        todastexto[433] = "Role um dado de seis faces. Até o final deste turno, todos os monstros que você controla atualmente ganham ATK/DEF igual ao resultado x 100.";
        todastexto[434] = "Role um dado de seis faces. Até o final deste turno, todos os monstros que seu oponente controla atualmente perdem ATK/DEF igual ao resultado x 100.";
        todastexto[435] = "Este card é usado no Ritual de Invocação do 'Javelin Beetle' Você também deve oferecer monstros cujo Nível total seja 8 ou mais do seu campo ou mão como Tributo";
        todastexto[436] = "Este card só pode ser Invocado com o Card de Magia de Ritual 'Pacto com o Besouro Javelin'";
        todastexto[437] = "Este card é usado no Ritual Summon do 'Black Chaos Wizard' Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais";
        todastexto[438] = "Você pode Invocar este card por Invocação-Ritual com 'Ritual de Magia Negra'";
        todastexto[439] = "Se houver monstros com o mesmo nome no campo, aumente o ATK e DEF dos monstros com o mesmo nome em 500 pontos";
        todastexto[440] = "Este card ganha 500 de ATK para cada 'Guardião da Batalha de Lava' que você controla";
        todastexto[441] = "Aumente o ATK desta carta em 500 pontos para cada 'Guardião da Batalha do Pântano' virado para cima no seu campo";
        todastexto[442] = "Este card tem 100 de ATK e DEF para cada monstro do Tipo Máquina no campo, exceto este card";
        todastexto[443] = "Aumenta o ATK deste card em 500 pontos para cada monstro do Tipo Máquina no campo, exceto este card";
        todastexto[444] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de TERRA em 500 pontos e diminua o ATK de todos os monstros de VENTO em 400 pontos";
        todastexto[445] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de VENTO em 500 pontos e diminua o ATK de todos os monstros de TERRA em 400 pontos";
        todastexto[446] = "Enquanto este card permanecer com a face para cima no campo, aumente o ATK de todos os monstros de LUZ em 500 pontos e diminua o ATK de todos os monstros de TREVAS em 400 pontos";
        todastexto[447] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros DARK em 500 pontos e diminua o ATK de todos os monstros LIGHT em 400 pontos";
        todastexto[448] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de FOGO em 500 pontos e diminua o ATK de todos os monstros de ÁGUA em 400 pontos";
        todastexto[449] = "Enquanto esta carta permanecer virada para cima no campo, aumente o ATK de todos os monstros de ÁGUA em 500 pontos e diminua o ATK de todos os monstros de FOGO em 400 pontos";
        todastexto[450] = "Ative este card escolhendo 1 monstro no seu Cemitério; Invoque o alvo por Invocação-Especial em Posição de Ataque. Quando este card deixar o campo, destrua esse monstro. Quando esse monstro for destruído, destrua este card";
        todastexto[451] = "FLIP: Selecione 1 Magia em seu Cemitério; adicione o alvo à sua mão.";
        todastexto[452] = "FLIP: Selecione 1 Armadilha em seu Cemitério; adicione o alvo à sua mão.";
        todastexto[453] = "Esta carta pode realizar um segundo ataque durante cada Fase de Batalha.";
        todastexto[454] = "Quando o ATK de um monstro atacando esta carta for menor que a DEF desta carta, destrua o monstro atacante. O cálculo de dano se aplica normalmente.";
        todastexto[455] = "Grande Coala + Des Kanguro";
        todastexto[458] = "Niwatori + Coroa Alada Azul";
        todastexto[459] = "Monstro equipado ganha 800 de ATK/DEF para cada monstro com a face para cima que você controla.";
        todastexto[480] = "Ocubeam + Mega Thunderball";
        todastexto[481] = "Funcionária da Sonica + Linda Headhunter";
        todastexto[485] = "Você pode descartar este card; adicione até 2 'Dragão do Trovão' do seu Deck para a sua mão";
        todastexto[486] = "Dragão do Trovão + Dragão do Trovão";
        todastexto[488] = "Destrua todos os monstros equipados com Cards de Magia de Equipamento";
        todastexto[489] = "Quando o monstro do seu oponente atacar, negue o ataque e termine a Fase de Batalha do seu oponente";
        // Within these literals, \" yields a plain double quote in the returned text. An unescaped
        // quote would end the literal early. The same escaping applies to every entry from here
        // through 544.
        todastexto[491] = "Este monstro não pode ser Invocado por Invocação-Normal ou Set Summon. Este card só pode ser Invocado por Invocação-Especial oferecendo \"Petit Moth\" como Tributo no 2º turno após \"Petit Moth\" ter sido equipado com o \"Casulo Evolucionário\"";
        todastexto[492] = "Este card não pode ser Invocado por Invocação-Normal ou Set Summon. Este card só pode ser Invocado por Invocação-Especial oferecendo como Tributo \"Petit Moth\" no 4º de seu turno após \"Petit Moth \" ter sido equipado com o \"Petit Moth\" \"Casulo Evolutivo\"";
        todastexto[493] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) oferecendo como Tributo 1 \"Petit Moth\" no seu 6º turno ou mais tarde após ele ter sido equipado com \"Casulo Evolucionário\" ";
        // The text for 494 describes equipping onto "Petit Moth". Entries 491 to 493 describe the
        // summons tied to it. They sit at consecutive indices, but nothing in this table links
        // them except the shared names in the text.
        todastexto[494] = "Você pode escolher 1 \"Petit Moth\" que você controla; equipe este card em sua mão no alvo. Enquanto estiver equipado com este efeito, o ATK/DEF original desse \"Petit Moth\" se torna em o ATK/DEF de \"Casulo Evolucionário\"";
        todastexto[495] = "Nega todos os efeitos de Feitiço no campo. Uma vez por turno, durante a Fase de Apoio, você deve pagar 700 PV (isso não é opcional), ou este card será destruído";
        todastexto[496] = "Nega todos os efeitos de outras Armadilhas no Campo";
        todastexto[497] = "Ative 1 ou ambos estes efeitos (simultaneamente):1_Quando um monstro do oponente declarar um ataque: escolha o monstro atacante; coloque o alvo em Posição de Defesa.2_Selecione 1 monstro com a face para cima que você controla; equipe este card para esse alvo. Ele ganha 500 ATK";
        todastexto[498] = "Envie 1 monstro do seu Deck para o Cemitério";
        todastexto[499] = "Dragão branco de olhos azuis + Dragão branco de olhos azuis + Dragão branco de olhos azuis";
        todastexto[503] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (da sua mão) oferecendo como Tributo 1 \"Alpha the Magnetic Warrior\", \"Beta the Magnetic Warrior\" e \" Gamma the Magnetic Warrior\" \" em sua mão e/ou campo. Você pode oferecer este card como Tributo e, em seguida, selecionar 1 \"Alpha the Magnetic Warrior\", \"Beta the Magnetic Warrior\" e \"Gamma the Magnetic Warrior\" em seu Cemitério; Especial Convoque-os";
        todastexto[505] = "Não pode ser Invocado por Invocação-Normal/Baixado. Primeiro deve ser Invocado por Invocação-Especial com \"Elegant Egotist\"";
        todastexto[506] = "Se \"Harpy Lady\" estiver no campo: Invoque por Invocação-Especial 1 \"Harpy Lady\" ou \"Sisters of the Harpy Lady\" da sua mão ou Deck";
        todastexto[507] = "Você só pode equipar esta carta em \"Senhora Harpia\" ou \"Irmãs da Senhora Harpia\". Esta carta ganha 500 de ATK";
        todastexto[508] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente";
        todastexto[509] = "Este monstro pode atacar diretamente os Pontos de Vida do seu oponente";
        todastexto[516] = "Se esta carta atacar, ela é alterada para Posição de Defesa no final da Fase de Batalha, e sua posição de batalha não pode ser alterada até a Fase Final do seu próximo turno";
        todastexto[517] = "Se esta carta atacar, ela será alterada para Posição de Defesa no final da Fase de Batalha, e sua posição de batalha não poderá ser alterada até a Fase Final do seu próximo turno";
        todastexto[518] = "Esta carta pode atacar diretamente o seu oponente. Se esta carta atacar, ela é alterada para Posição de Defesa no final da Fase de Batalha. A Posição de Batalha desta carta não pode ser alterada até o final do seu próximo turno, exceto com efeito de carta";
        todastexto[519] = "Se algum jogador equipar uma ou mais Cartas de Equipamento a esta carta: destrua essas Cartas de Equipamento";
        todastexto[521] = "Descarte 1 card e escolha 1 monstro no campo; destrua-o";
        todastexto[522] = "Selecione 1 monstro Besta ou Besta-Guerreira; ele ganha ATK igual à sua DEF atual (até a Fase Final), e se isso acontecer, ele é destruído durante a Fase Final";
        todastexto[523] = "FLIP: Compre 1 carta";
        todastexto[524] = "Um monstro que não seja do Tipo Zumbi atacando o \"Lagarto Elétrico\" não pode atacar no próximo turno";
        todastexto[525] = "Quando um ou mais monstros com 2000 ATK ou menos forem Invocados: escolha 1 deles; destrua todos os cards com esse nome em sua mão e no Deck Principal de seu controlador";
        todastexto[527] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (do seu Deck) oferecendo como Tributo um \"Zoa\" equipado com \"Metalmorph\"";
        todastexto[528] = "Não pode ser Invocado/Baixado por Invocação-Normal. Primeiro deve ser Invocado por Invocação-Especial (do seu Deck) oferecendo como Tributo um \"Dragão Negro de Olhos Vermelhos\" equipado com \"Metalmorph\"";
        todastexto[529] = "Selecione 1 monstro com a face para cima no campo; equipe este card no alvo. Ele ganha 300 de ATK/DEF. Se atacar, ele ganha ATK igual metade do ATK do alvo do ataque, somente durante o clculo De dano";
        // Indices 530 to 535 follow one pattern for six attributes: TERRA, VENTO, LUZ, TREVAS,
        // FOGO and ÁGUA. Index 534 words the rule differently from the other five. The attribute
        // appears only inside the sentence.
        todastexto[530] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de TERRA";
        todastexto[531] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de VENTO";
        todastexto[532] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de LUZ";
        todastexto[533] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de TREVAS";
        todastexto[534] = "Se você Invocar um monstro de FOGO por Invocação-Tributo, você pode considerar este monstro como 2 Monstros Tributo para essa Invocação";
        todastexto[535] = "Este card pode ser tratado como 2 Tributos para a Invocação-Tributo de um monstro de ÁGUA";
        todastexto[536] = "Você pode substituir esta carta por qualquer Monstro Material de Fusão. Ao fazer isso, o(s) outro(s) Monstro(s) Material de Fusão deve(m) ser o(s) correto(s)";
        todastexto[537] = "Esta carta pode ser usada como substituto de 1 Matéria de Fusão cujo nome esteja mencionado na Carta de Monstro de Fusão, mas o(s) outro(s) material(is) deve(m) estar correto(s)";
        todastexto[538] = "Esta carta pode ser usada como substituto de 1 Matéria de Fusão cujo nome esteja mencionado na Carta de Monstro de Fusão, mas o(s) outro(s) material(is) deve(m) estar correto(s)";
        todastexto[539] = "Você pode substituir esta carta por qualquer Monstro Material de Fusão. Ao fazer isso, o(s) outro(s) Monstro(s) Material de Fusão devem ser os corretos";
        todastexto[540] = "Você pode Invocar este card por Invocação-Ritual com \"Juramento da Fortaleza da Baleia\"";
        // Ritual pairs sit at neighbouring indices. For example, 540 names the ritual card and 541
        // describes it, and 542 and 543 do the same. The level totals (7 or 8) are given only in
        // the text.
        todastexto[541] = "Este card é usado para Invocar por Invocação-Ritual \"Baleia Fortaleza\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 7 ou mais";
        todastexto[542] = "Você pode Invocar este card por Invocação-Ritual com \"Ritual do Lustro Negro\"";
        todastexto[543] = "Este card é usado para Invocar por Invocação-Ritual \"Soldado do Lustro Negro\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais";
        todastexto[544] = "Este monstro só pode ser Invocado por Invocação-Ritual com a Carta de Magia de Ritual \"Novox's Prayer\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo";
        todastexto[545] = "Este card é usado para a Invocação Ritual de \"Soldado do Lustro Negro\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais";
        todastexto[546] = "Você pode Invocar este card por Invocação-Ritual com \"Maldição da Besta Mascarada\"";
        todastexto[547] = "Este card é usado para Invocar por Invocação-Ritual \"A Besta Mascarada\". Você também deve oferecer como Tributo monstros em sua mão ou campo cuja soma dos Níveis seja 8 ou mais";
        todastexto[548] = "Este monstro só pode ser Invocado por uma Invocação Ritual com a Carta de Magia Ritual \"Juramento da Espada Garma\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Sacrifício ";
        // This is the highest index written. It sets the minimum array length of 550. Any new
        // entry above 549 raises that minimum, and whatever assigns the field must grow to match.
        todastexto[549] = "Este card é usado na Invocação Ritual de \"Espada Garma\". Você também deve oferecer monstros cujo Nível total seja 7 ou mais do seu campo ou mão como Tributo";

        // numero must lie between 0 and the array length minus 1. A negative value, or one at or
        // past the length, throws ArrayIndexOutOfBoundsException. For any index in range the
        // result is never null, because the fill put "Sem efeito" in every slot the writes above
        // skip. For example, textportugues(0) returns "Sem efeito", textportugues(53) returns
        // "Aumente seus pontos vitais em 500." and, with a 550-slot array, 549 is the last index
        // that can be read.
        return todastexto[numero];
    }
}
